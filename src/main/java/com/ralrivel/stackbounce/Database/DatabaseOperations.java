/*
 * Wraps each server action in a typed call. The method packs its arguments into a string map,
 * turns that map into a JSONObject and sends it through DatabaseConnManager.connect under one of
 * the Operations names. Each response body is expected to be a JSON envelope with success, message
 * and data fields. The calls that return an object wrap the envelope in a DataResponse and deliver
 * it through onSuccess even when success is false, so callers must check isSuccessful. Only
 * getVouchers turns an unsuccessful envelope into onFailure. Connection failures and unparsable
 * bodies reach onFailure and are also logged.
 */
package com.ralrivel.stackbounce.Database;

import com.ralrivel.stackbounce.Models.VoucherModel;
import com.ralrivel.stackbounce.Utils.ExceptionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseOperations {

    //operations
    public static class Operations {
        /**
         * These are the plain action names passed to connect, which encrypts them into the ACTION
         * field, so renaming one changes what the server receives.
         */
        static final String EXECUTE_QUERY = "EXECUTE_QUERY";
        static final String GET_VOUCHERS = "GET_VOUCHERS";
        static final String GET_USER_DATA = "GET_USER_DATA";
        static final String GET_DAILY_BONUS_TICKET = "GET_DAILY_BONUS_TICKET";
        static final String WITHDRAW_COINS = "WITHDRAW_COINS";
        static final String UPDATE_USER_DATA = "UPDATE_USER_DATA";
        static final String UPDATE_USER_USAGE = "UPDATE_USER_USAGE";
    }

    /**
     * Sends a raw query string as the only extra. The data object of the result, if there is one,
     * arrives in DataResponse as a map of strings.
     */
    public static void executeQuery(String query,DatabaseResponseListeners.DataResponseListener listener){
        HashMap<String,String> data = new HashMap<>();
        data.put("QUERY",query);
        DatabaseConnManager.connect(Operations.EXECUTE_QUERY,new JSONObject(data),new DatabaseResponseListeners.ConnectionResponseListener(){
            @Override
            public void onSuccess(String data) {
                try{
                    // Only a body that is not a JSON object throws here, because the opt calls
                    // below never throw.
                    JSONObject jsonResponse = new JSONObject(data);
                    // Missing fields fall back to defaults instead of failing. A missing success
                    // reads as false and a missing message as Internal error. A data value that is
                    // absent or not an object becomes null, which leaves getData null.
                    boolean isSuccessful = jsonResponse.optBoolean("success",false);
                    String message = jsonResponse.optString("message","Internal error");
                    JSONObject jsonData = jsonResponse.optJSONObject("data");

                    DatabaseResponseListeners.DataResponse response = new DatabaseResponseListeners.DataResponse(isSuccessful,message,jsonData);
                    listener.onSuccess(response);
                }catch (JSONException e){
                    listener.onFailure("Internal error");
                    ExceptionManager.logException("DatabaseOperations",e);
                }
            }

            // Passes the message from the connection manager through unchanged, so callers see
            // texts such as Server connection failure or Failed to fetch data.
            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
                ExceptionManager.logException("DatabaseOperations",message);
            }

        });
    }

    /**
     * Fetches the voucher list for a user. Unlike the other calls, data must be an array, and an
     * unsuccessful envelope becomes onFailure with the server message.
     */
    public static void getVouchers(String userId,DatabaseResponseListeners.ListDataResponseListener<VoucherModel> listener){
        HashMap<String,String> data = new HashMap<>();
        data.put("USER_ID",userId);
        DatabaseConnManager.connect(Operations.GET_VOUCHERS,new JSONObject(data),new DatabaseResponseListeners.ConnectionResponseListener(){
            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonResponse = new JSONObject(data);
                    boolean isSuccessful = jsonResponse.optBoolean("success",false);
                    String message = jsonResponse.optString("message","Internal error");
                    JSONArray jsonData = jsonResponse.optJSONArray("data");

                    // Both conditions are needed. A successful envelope whose data is missing or
                    // is not an array also fails, with the server message or Internal error.
                    if(isSuccessful && jsonData!=null){
                        ArrayList<VoucherModel> vouchers = new ArrayList<>();
                        // Iterate through the JSONArray
                        for (int i = 0; i < jsonData.length(); i++) {
                            // getJSONObject throws if an element is not an object, which abandons
                            // the whole list and reports Internal error instead of skipping that
                            // item.
                            JSONObject voucherJson = jsonData.getJSONObject(i);

                            // Map fields to VoucherModel properties
                            int amount = voucherJson.optInt("Amount");
                            int level = voucherJson.optInt("Level");
                            long coins = voucherJson.optLong("Coins");

                            VoucherModel voucher = new VoucherModel(level, amount, coins);
                            vouchers.add(voucher);
                        }
                        // An empty array still counts as success and delivers an empty list.
                        listener.onSuccess(vouchers);
                    }else{
                        listener.onFailure(message);
                    }
                } catch (JSONException e) {
                    listener.onFailure("Internal error");
                    ExceptionManager.logException("DatabaseOperations",e);
                }
            }

            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
                ExceptionManager.logException("DatabaseOperations",message);
            }

        });
    }


    /**
     * Sends both the id and the name, and returns the user's data object as a string map in
     * DataResponse.
     */
    public static void getUserData(String userId, String userName,DatabaseResponseListeners.DataResponseListener listeners){
        HashMap<String,String> data = new HashMap<>();
        data.put("USER_ID",userId);
        data.put("USER_NAME",userName);
        DatabaseConnManager.connect(Operations.GET_USER_DATA,new JSONObject(data),new DatabaseResponseListeners.ConnectionResponseListener(){
            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonResponse = new JSONObject(data);
                    boolean isSuccessful = jsonResponse.optBoolean("success",false);
                    String message = jsonResponse.optString("message","Internal error");
                    JSONObject jsonData = jsonResponse.optJSONObject("data");

                    DatabaseResponseListeners.DataResponse response = new DatabaseResponseListeners.DataResponse(isSuccessful,message,jsonData);
                    listeners.onSuccess(response);
                }catch (JSONException e){
                    listeners.onFailure("Internal error");
                    ExceptionManager.logException("DatabaseOperations",e);
                }
            }

            @Override
            public void onFailure(String message) {
                listeners.onFailure(message);
                ExceptionManager.logException("DatabaseOperations",message);
            }

        });
    }

    /**
     * Uses the same envelope handling as executeQuery. The caller decides whether a ticket was
     * granted from isSuccessful, the message and the data.
     */
    public static void getDailyBonusTicket(String userId,DatabaseResponseListeners.DataResponseListener listener){
        HashMap<String,String> data = new HashMap<>();
        data.put("USER_ID",userId);
        DatabaseConnManager.connect(Operations.GET_DAILY_BONUS_TICKET,new JSONObject(data),new DatabaseResponseListeners.ConnectionResponseListener(){
            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonResponse = new JSONObject(data);
                    boolean isSuccessful = jsonResponse.optBoolean("success",false);
                    String message = jsonResponse.optString("message","Internal error");
                    JSONObject jsonData = jsonResponse.optJSONObject("data");

                    DatabaseResponseListeners.DataResponse response = new DatabaseResponseListeners.DataResponse(isSuccessful,message,jsonData);
                    listener.onSuccess(response);
                }catch (JSONException e){
                    listener.onFailure("Internal error");
                    ExceptionManager.logException("DatabaseOperations",e);
                }
            }

            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
                ExceptionManager.logException("DatabaseOperations",message);
            }

        });
    }

    /**
     * Each numeric argument is sent as decimal text, so amount 5, coins 5000 and level 2 become
     * the strings 5, 5000 and 2. No balance check happens here, so the caller must decide
     * beforehand whether the user can afford the withdrawal.
     */
    public static void withdrawCoins(String userId,int amount,long coins,int level,String account,DatabaseResponseListeners.DataResponseListener listener){
        HashMap<String,String> data = new HashMap<>();
        data.put("USER_ID",userId);
        data.put("AMOUNT",String.valueOf(amount));
        data.put("COINS",String.valueOf(coins));
        data.put("LEVEL",String.valueOf(level));
        data.put("ACCOUNT",account);
        DatabaseConnManager.connect(Operations.WITHDRAW_COINS,new JSONObject(data),new DatabaseResponseListeners.ConnectionResponseListener(){
            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonResponse = new JSONObject(data);
                    boolean isSuccessful = jsonResponse.optBoolean("success",false);
                    String message = jsonResponse.optString("message","Internal error");
                    JSONObject jsonData = jsonResponse.optJSONObject("data");

                    DatabaseResponseListeners.DataResponse response = new DatabaseResponseListeners.DataResponse(isSuccessful,message,jsonData);
                    listener.onSuccess(response);
                }catch (JSONException e){
                    listener.onFailure("Internal error");
                    ExceptionManager.logException("DatabaseOperations",e);
                }
            }

            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
                ExceptionManager.logException("DatabaseOperations",message);
            }

        });
    }

    /**
     * Sends a metric name with its new value under the key UPDATED_VALUE. updateUserUsage sends
     * the same kind of number under VALUE instead.
     */
    public static void updateUserData(String userId,String metric,long updatedValue,DatabaseResponseListeners.DataResponseListener listener){
        HashMap<String,String> data = new HashMap<>();
        data.put("USER_ID",userId);
        data.put("METRIC",metric);
        data.put("UPDATED_VALUE",String.valueOf(updatedValue));
        DatabaseConnManager.connect(Operations.UPDATE_USER_DATA,new JSONObject(data),new DatabaseResponseListeners.ConnectionResponseListener(){
            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonResponse = new JSONObject(data);
                    boolean isSuccessful = jsonResponse.optBoolean("success",false);
                    String message = jsonResponse.optString("message","Internal error");
                    JSONObject jsonData = jsonResponse.optJSONObject("data");

                    DatabaseResponseListeners.DataResponse response = new DatabaseResponseListeners.DataResponse(isSuccessful,message,jsonData);
                    listener.onSuccess(response);
                }catch (JSONException e){
                    listener.onFailure("Internal error");
                    ExceptionManager.logException("DatabaseOperations",e);
                }
            }

            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
                ExceptionManager.logException("DatabaseOperations",message);
            }

        });
    }

    /**
     * Uses the same request shape as updateUserData, but under UPDATE_USER_USAGE and with the
     * number sent as VALUE.
     */
    public static void updateUserUsage(String userId, String metric, long value,DatabaseResponseListeners.DataResponseListener listener) {
        HashMap<String,String> data = new HashMap<>();
        data.put("USER_ID",userId);
        data.put("METRIC",metric);
        data.put("VALUE",String.valueOf(value));
        DatabaseConnManager.connect(Operations.UPDATE_USER_USAGE,new JSONObject(data),new DatabaseResponseListeners.ConnectionResponseListener(){
            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonResponse = new JSONObject(data);
                    boolean isSuccessful = jsonResponse.optBoolean("success",false);
                    String message = jsonResponse.optString("message","Internal error");
                    JSONObject jsonData = jsonResponse.optJSONObject("data");

                    DatabaseResponseListeners.DataResponse response = new DatabaseResponseListeners.DataResponse(isSuccessful,message,jsonData);
                    listener.onSuccess(response);
                }catch (JSONException e){
                    listener.onFailure("Internal error");
                    ExceptionManager.logException("DatabaseOperations",e);
                }
            }

            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
                ExceptionManager.logException("DatabaseOperations",message);
            }

        });
    }
}
