/*
 * Sends each API request as an encrypted form POST through one shared OkHttpClient and hands the
 * outcome to a ConnectionResponseListener. connect builds the request with getRequestBody and
 * enqueues it. When the call completes, it posts either onSuccess with the raw body text or
 * onFailure with a short message to the main looper, so listeners may touch views. A failure while
 * building or enqueuing the request is reported synchronously on the calling thread instead. A
 * system property can replace the target address, and it is read again on each request.
 */
package com.ralrivel.stackbounce.Database;

import android.os.Handler;
import android.os.Looper;

import com.ralrivel.stackbounce.Utils.EncryptionManager;
import com.ralrivel.stackbounce.Utils.ExceptionManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

class DatabaseConnManager {

    private static final String DB_BASE_URL = "https://games.example/stackbounce/api/v1/default.php";
    // Setting (system property) that points the app at another API server, e.g. the local stand-in
    private static final String API_URL_SETTING = "stackbounce.api.url";
    /**
     * Built once in the static block and shared by every call, so the timeout and connection reuse
     * apply to all requests.
     */
    private static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // callTimeout limits the whole call, from connecting to reading the body, to 240 seconds.
        // A call that runs longer ends in onFailure.
        builder.callTimeout(240L, TimeUnit.SECONDS);
        client = builder.build();
    }

    public static void connect(String action, JSONObject extras , DatabaseResponseListeners.ConnectionResponseListener listener){
        try{
            Request request = getRequestBody(action, extras);
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures such as no connection, a timeout or a cancelled call arrive
                    // on an OkHttp thread, and the post moves the listener call to the main
                    // thread.
                    new Handler(Looper.getMainLooper()).post(()->{
                          listener.onFailure("Server connection failure");
                          ExceptionManager.logException("DatabaseConnectionManager1",e);
                      });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is read here, off the main thread, and the response closed
                    try (response) {
                        // A non-2xx status and a missing body both give null, which the posted
                        // block reports as a failure. The body is read into a String here because
                        // it can no longer be read once the try closes the response.
                        String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                        new Handler(Looper.getMainLooper()).post(()->{
                            // Every completed response logs its plain action name under the
                            // database tag before the listener runs.
                            ExceptionManager.logException(ExceptionManager.TAG_DATABASE_EXCEPTION,action);
                            if (body != null) listener.onSuccess(body);
                            else {
                                listener.onFailure("Failed to fetch data");
                                ExceptionManager.logException(ExceptionManager.TAG_DATABASE_EXCEPTION,"Failed to fetch data "+response.isSuccessful() + " body:" + call.request().body() + " headers:"+call.request().headers());
                            }
                        });
                    }catch (IOException e){
                        new Handler(Looper.getMainLooper()).post(()->{
                            listener.onFailure("Internal error");
                            ExceptionManager.logException("DatabaseConnectionManager2",e);
                        });
                    }
                }
            });
        }catch (Exception e){
            listener.onFailure("Internal error");
            ExceptionManager.logException("DatabaseConnectionManager2",e);
        }
    }

    private static Request getRequestBody(String action, JSONObject extras) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encryptedAction = EncryptionManager.encrypt(action);
        // Null extras are sent as the literal text NA instead of an encrypted value.
        String encryptedExtras = extras != null ? EncryptionManager.encrypt(extras.toString()) : "NA";

        Request.Builder request = new Request.Builder();
        // When the system property is set it overrides the built-in address. Because it is read
        // for each request, a change takes effect on the next call.
        request.url(System.getProperty(API_URL_SETTING, DB_BASE_URL));

        FormBody.Builder formBody = new FormBody.Builder();
        // ACTION always carries the encrypted action name, and EXTRAS carries either encrypted
        // JSON text or NA.
        formBody.add("ACTION", encryptedAction);
        formBody.add("EXTRAS", encryptedExtras);

        request.method("POST", formBody.build());
        return request.build();

    }


}
