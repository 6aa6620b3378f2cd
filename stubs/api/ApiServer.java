/*
 * Stand-in for the remote PHP API script that DatabaseConnManager posts to (DB_BASE_URL): a
 * replacement for the game's server, not a rebuild of it. It listens on loopback, reads the form
 * fields ACTION and EXTRAS with the app's own EncryptionManager, does the work on an in-memory H2
 * database in MySQL mode (schema and starting rows in /api/schema.sql) and answers
 * {success, message, data}.
 */
package api;

import com.ralrivel.stackbounce.Utils.EncryptionManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.h2.Driver;
import org.json.JSONArray;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final String USER = "SELECT UserId, Name, Blocked, Tickets, Level, HighScore, Coins FROM Users WHERE UserId = ?";
    private static final String TODAY = " WHERE UserId = ? AND UsageDate = CURRENT_DATE";
    private static HttpServer server;
    private static Connection db;

    public static void main(String[] args) throws Exception {
        System.out.println("API stand-in listening on http://127.0.0.1:" + start(Integer.parseInt(args[0])) + "/");
    }

    // Starts the server on the port (0 = any free one) with fresh storage and returns the bound port.
    public static synchronized int start(int port) throws IOException, SQLException {
        stop();
        // The driver is asked directly, so that DriverManager's class loader checks (as under Robolectric) don't apply.
        db = new Driver().connect("jdbc:h2:mem:;MODE=MySQL;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;"
                + "INIT=RUNSCRIPT FROM 'classpath:/api/schema.sql'", new Properties());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle); // the default executor serves one request at a time
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() throws SQLException {
        if (server != null) server.stop(0);
        if (db != null) db.close();
        server = null;
        db = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            if (!exchange.getRequestMethod().equals("POST")) throw new IllegalArgumentException("POST only");
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2) form.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
            }
            String extras = form.getOrDefault("EXTRAS", "NA");
            answer = act(EncryptionManager.decrypt(form.get("ACTION")),
                    new JSONObject(extras.equals("NA") ? "{}" : EncryptionManager.decrypt(extras)));
        } catch (Exception e) {
            answer = answer(false, e.toString(), null);
        }
        byte[] body = answer.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String act(String action, JSONObject in) throws Exception {
        String user = in.optString("USER_ID", null);
        switch (action) {
            case "GET_USER_DATA":
                update("INSERT IGNORE INTO Users (UserId, Name, Tickets) SELECT ?, ?, StartTickets FROM DailyNumbers",
                        user, in.optString("USER_NAME"));
                return answer(true, "User data", row(USER, user));
            case "UPDATE_USER_DATA": {
                String metric = in.getString("METRIC");
                if (!metric.matches("Coins|Tickets|Level|HighScore")) return answer(false, "Unknown metric " + metric, null);
                if (update("UPDATE Users SET " + metric + " = ? WHERE UserId = ?", in.getLong("UPDATED_VALUE"), user) == 0)
                    return answer(false, "No such user", null);
                return answer(true, metric + " updated", row(USER, user));
            }
            case "UPDATE_USER_USAGE": {
                String metric = in.getString("METRIC");
                if (!metric.matches("SessionCount|TotalUsageDuration|AdLimitLeft")) return answer(false, "Unknown metric " + metric, null);
                startDay(user);
                update("UPDATE UserUsage SET " + metric + " = " + metric + " + ?" + TODAY, in.getLong("VALUE"), user);
                return answer(true, metric + " updated", row("SELECT AdLimitLeft FROM UserUsage" + TODAY, user));
            }
            case "GET_DAILY_BONUS_TICKET": {
                if (row(USER, user) == null) return answer(false, "No such user", null);
                startDay(user);
                int bonus = row("SELECT BonusTickets FROM DailyNumbers").getInt("BonusTickets");
                if (update("UPDATE UserUsage SET BonusTickets = ?" + TODAY + " AND BonusTickets IS NULL", bonus, user) == 0)
                    return answer(true, "Daily bonus already given today", null);
                update("UPDATE Users SET Tickets = Tickets + ? WHERE UserId = ?", bonus, user);
                return answer(true, "Daily bonus given", new JSONObject().put("bonus", String.valueOf(bonus)));
            }
            case "GET_VOUCHERS":
                return answer(true, "Vouchers", query("SELECT Amount, Level, Coins FROM Vouchers ORDER BY Coins"));
            case "WITHDRAW_COINS": {
                JSONObject account = row(USER, user), voucher = row("SELECT * FROM Vouchers WHERE Amount = ?", in.getInt("AMOUNT"));
                if (account == null) return answer(false, "No such user", null);
                if (voucher == null) return answer(false, "No such voucher", null);
                long coins = voucher.getLong("Coins");
                if (account.getLong("Coins") < coins)
                    return answer(false, "Not enough coins: " + coins + " needed, " + account.getLong("Coins") + " held", null);
                if (account.getInt("Level") < voucher.getInt("Level"))
                    return answer(false, "Level too low: level " + voucher.getInt("Level") + " needed, " + account.getInt("Level") + " reached", null);
                update("UPDATE Users SET Coins = Coins - ? WHERE UserId = ?", coins, user);
                update("INSERT INTO Withdrawals (UserId, Amount, Coins, Account) VALUES (?, ?, ?, ?)",
                        user, voucher.getInt("Amount"), coins, in.getString("ACCOUNT"));
                return answer(true, "Withdrawal recorded", null);
            }
            case "EXECUTE_QUERY":
                // The app's own SQL, run as it is written.
                try (Statement statement = db.createStatement()) {
                    if (!statement.execute(in.getString("QUERY"))) return answer(true, "Rows changed: " + statement.getUpdateCount(), null);
                    JSONArray rows = rows(statement.getResultSet());
                    return rows.length() == 0 ? answer(false, "No rows", null) : answer(true, "First row", rows.get(0));
                }
            default:
                return answer(false, "Unknown action " + action, null);
        }
    }

    // Makes the user's row for today, with the day's ad allowance, if there is none yet.
    private static void startDay(String user) throws SQLException {
        update("INSERT IGNORE INTO UserUsage (UserId, UsageDate, AdLimitLeft) SELECT ?, CURRENT_DATE, AdLimit FROM DailyNumbers", user);
    }

    private static String answer(boolean success, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("message", message);
        if (data != null) answer.put("data", data);
        return new JSONObject(answer).toString();
    }

    private static PreparedStatement prepare(String sql, Object... values) throws SQLException {
        PreparedStatement statement = db.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) statement.setObject(i + 1, values[i]);
        return statement;
    }

    private static int update(String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = prepare(sql, values)) {
            return statement.executeUpdate();
        }
    }

    private static JSONArray query(String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = prepare(sql, values)) {
            return rows(statement.executeQuery());
        }
    }

    // The first row, or null when there is none.
    private static JSONObject row(String sql, Object... values) throws SQLException {
        JSONArray rows = query(sql, values);
        return rows.length() == 0 ? null : rows.optJSONObject(0);
    }

    // Each row as an object keyed by column label (values that are not numbers or booleans become strings).
    private static JSONArray rows(ResultSet result) throws SQLException {
        JSONArray rows = new JSONArray();
        ResultSetMetaData meta = result.getMetaData();
        while (result.next()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 1; i <= meta.getColumnCount(); i++) row.put(meta.getColumnLabel(i), result.getObject(i));
            rows.put(new JSONObject(row));
        }
        return rows;
    }
}
