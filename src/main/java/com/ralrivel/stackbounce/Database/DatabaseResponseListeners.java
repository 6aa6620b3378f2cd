/*
 * Defines the callback contracts between the connection layer, the operation methods and their
 * callers, plus DataResponse, which holds a parsed server envelope. ConnectionResponseListener
 * carries raw body text or a failure message, while DataResponseListener and
 * ListDataResponseListener carry parsed results. DataResponse converts the data object into a
 * string map once, at construction, and after that exposes its values only through getters.
 */
package com.ralrivel.stackbounce.Database;

import com.ralrivel.stackbounce.Utils.ExceptionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseResponseListeners {

    /**
     * Receives either the raw response text or a short failure message for a request.
     */
    public interface ConnectionResponseListener{
        void onSuccess(String data);
        void onFailure(String message);
    }

    public interface DataResponseListener {
        void onSuccess(DatabaseResponseListeners.DataResponse data);

        void onFailure(String message);
    }

    public interface ListDataResponseListener<T> {
        void onSuccess(ArrayList<T> data);

        void onFailure(String message);
    }

    public static class DataResponse {
        private final boolean isSuccessful;
        private final String message;
        private final HashMap<String, String> data;

        public DataResponse(boolean isSuccessful, String message, JSONObject data) {
            this.isSuccessful = isSuccessful;
            this.message = message;
            // A null data object stays null, so getData tells an envelope with no data apart from
            // an empty object, which gives an empty map.
            this.data = (data == null) ? null : jsonObjectToMap(data);
        }

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the stored map itself, or null when the envelope had no data object.
         */
        public HashMap<String, String> getData() {
            return data;
        }

        /**
         * Reads each top-level key with getString. If getString throws for a key, the loop stops
         * there, the error is logged rather than rethrown, and the returned map holds only the
         * keys read before it.
         */
        private HashMap<String, String> jsonObjectToMap(JSONObject data) {
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = data.keys();
            try{
                while (keys.hasNext()){
                    String key = keys.next();
                    map.put(key, data.getString(key));
                }
            }catch (JSONException e) {
                ExceptionManager.logException(ExceptionManager.TAG_JSON_EXCEPTION,e);
            }
            return map;
        }

    }
}
