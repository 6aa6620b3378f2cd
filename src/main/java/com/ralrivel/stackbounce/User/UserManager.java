/*
 * Keeps the current player's record in memory and mirrors each change to the server through
 * DatabaseOperations. Each mutator updates the local UserModel and sends the new total under the
 * metric's enum name, and a successful reply replaces the model with the server's data. Every data
 * write also reports the whole minutes of use since the last report and notifies the change
 * listener. The last-report time and the remaining ad-watch count are static, so all instances
 * share them. loadUserData must succeed first, since userModel stays null until then.
 */
package com.ralrivel.stackbounce.User;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralrivel.stackbounce.Database.DatabaseOperations;
import com.ralrivel.stackbounce.Database.DatabaseResponseListeners;
import com.ralrivel.stackbounce.Models.UserModel;
import com.ralrivel.stackbounce.Utils.CustomUtils;
import com.ralrivel.stackbounce.Utils.ExceptionManager;

public class UserManager {
    /**
     * Start of the time not yet reported as usage; it advances only in whole minutes and is reset
     * by each new instance's constructor.
     */
    private static long lastUpdateTime;
    /**
     * Cached AdLimitLeft value from the latest successful usage reply, lowered locally by
     * subtractUserTodayTicketLimit; it is 0 until a reply arrives.
     */
    private static int watchLimitLeft;
    private UserModel userModel;
    private final Context context;
    private final UserDataChangeListener listener;

    public UserManager(Context context, UserDataChangeListener listener) {
        this.context = context;
        this.listener = listener;
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Sends the metric's new absolute value, not a delta. A successful reply with data replaces
     * the whole local model, so any local change the server did not keep is dropped.
     */
    private void updateUserData(UserMetrics param,long value){
        DatabaseOperations.updateUserData(getUserId(),param.name(),value,new DatabaseResponseListeners.DataResponseListener(){

            @Override
            public void onFailure(String message) {
                ExceptionManager.logException("UserManager",message);
            }

            @Override
            public void onSuccess(DatabaseResponseListeners.DataResponse response) {
                if(response.isSuccessful() && response.getData() != null){
                    userModel = UserModel.parse(response.getData());
                    if(listener != null)
                        listener.onUserDataChange();
                } else {
                    ExceptionManager.logException("UserManager",response.getMessage());
                }
            }
        });

        long currentTime = System.currentTimeMillis();
        // Whole minutes only; the seconds left over count towards the next update
        long minutes = (currentTime - lastUpdateTime) / 60000;
        // For example, with lastUpdateTime at 0 and the clock at 150000 ms, minutes is 2,
        // lastUpdateTime moves to 120000 and 30000 ms carry over; under a minute, 0 is still sent.
        lastUpdateTime += minutes * 60000;
        updateUserUsage(UserUsageMetrics.TotalUsageDuration,minutes);

        // This notification runs whatever the request's outcome, so after a successful reply the
        // listener can be told twice, once with local values and once with the server's.
        if(listener != null)
            listener.onUserDataChange();
    }

    /**
     * Reports a usage increment and ignores failures. A successful reply refreshes the cached
     * ad-watch count, and parseInt throws if AdLimitLeft is absent or not a number.
     */
    private void updateUserUsage(UserUsageMetrics param,long value){
        DatabaseOperations.updateUserUsage(getUserId(),param.name(),value,new DatabaseResponseListeners.DataResponseListener(){
            @Override
            public void onSuccess(DatabaseResponseListeners.DataResponse response) {
                if(response.isSuccessful() && response.getData() != null){
                    watchLimitLeft = Integer.parseInt(response.getData().get("AdLimitLeft"));
                }
            }
            @Override
            public void onFailure(String message) { }

        });
    }

    /**
     * Like every mutator here, it changes the local model before sending the resulting total, so
     * userModel must already be loaded or this throws NullPointerException.
     */
    public void addUserCoins(long coins) {
        userModel.setCoins(userModel.getCoins() + coins);
        updateUserData(UserMetrics.Coins, userModel.getCoins());
    }

    public void addUserLevel(int level) {
        userModel.setLevel(userModel.getLevel() + level);
        updateUserData(UserMetrics.Level, userModel.getLevel());
    }

    public void addUserTickets(int tickets) {
        userModel.setTickets(userModel.getTickets() + tickets);
        updateUserData(UserMetrics.Tickets, userModel.getTickets());
    }

    public long getUserCoins() {
        return userModel.getCoins();
    }

    public long getUserHighScore() {
        return userModel.getHighScore();
    }

    /**
     * The device's ANDROID_ID serves as the user id, so the stored record is tied to this device.
     */
    public String getUserId() {
        return CustomUtils.DeviceUtils.getDeviceId(context);
    }

    public int getUserLevel() {
        return userModel.getLevel();
    }

    /**
     * The device model, not the stored Name, is what loadUserData sends as the user name.
     */
    public String getUserName() {
        return CustomUtils.DeviceUtils.getDeviceName();
    }

    public int getUserTickets() {
        return userModel.getTickets();
    }

    /**
     * Returns only the cached count and makes no request; the value changes on usage replies and
     * local subtraction.
     */
    @SuppressLint("SimpleDateFormat")
    public int getUserTodayTicketLimit() {
        return watchLimitLeft;
    }

    public boolean isUserBlocked() {
        return userModel.isBlocked();
    }

    /**
     * The parameter listener shadows the field, so a load reports only to the caller's callback.
     * Its result is true only for a successful reply with data.
     */
    public void loadUserData(UserDataResponseListener listener) {
        DatabaseOperations.getUserData(getUserId(),getUserName(),new DatabaseResponseListeners.DataResponseListener(){
            @Override
            public void onFailure(String message) {
                listener.onResponse(false,message);
            }
            @Override
            public void onSuccess(DatabaseResponseListeners.DataResponse response) {
                if(response.isSuccessful() && response.getData() != null){
                    userModel = UserModel.parse(response.getData());
                    // Counts one session per successful load, before the caller's callback runs.
                    updateUserUsage(UserUsageMetrics.SessionCount,1);
                }
                listener.onResponse(response.isSuccessful() && response.getData() != null, response.getMessage());
            }
        });
    }

    public void refreshUserData(){
        // Reloads from the server, then notifies the change listener on success and failure alike.
        loadUserData((result,message) -> notifyRefreshResult(result,message));
    }

    private void notifyRefreshResult(boolean result, String message) {
        if(listener != null)
            listener.onUserDataChange();
    }

    public void subtractUserCoins(long coins) {
        userModel.setCoins(userModel.getCoins() - coins);
        updateUserData(UserMetrics.Coins,userModel.getCoins());
    }

    public void subtractUserTickets(int tickets) {
        userModel.setTickets(userModel.getTickets() - tickets);
        updateUserData(UserMetrics.Tickets,userModel.getTickets());
    }

    @SuppressLint("SimpleDateFormat")
    public void subtractUserTodayTicketLimit(int tickets) {
        // Lowers the cached count by tickets at once. The server is sent a usage change of -1, and
        // a successful reply replaces the cached count with the server's AdLimitLeft.
        watchLimitLeft -= tickets;
        updateUserUsage(UserUsageMetrics.AdLimitLeft,-1);
    }

    /**
     * Stores the given score as is, with no comparison against the current one; the caller decides
     * whether it is higher.
     */
    public void updateUserHighScore(long highScore) {
        userModel.setHighScore(highScore);
        updateUserData(UserMetrics.HighScore,userModel.getHighScore());
    }

    /**
     * Constant names go to the server verbatim through name(), so renaming one changes the field
     * key that is sent.
     */
    public enum UserMetrics{
        Coins,Tickets,Level,HighScore
    }

    /**
     * These names are also sent verbatim, and AdLimitLeft matches the key read back from usage
     * replies.
     */
    public enum UserUsageMetrics{
        SessionCount,TotalUsageDuration,AdLimitLeft
    }

    public interface UserDataChangeListener{
        void onUserDataChange();
    }

    public interface UserDataResponseListener{
        void onResponse(boolean result, String message);
    }
}
