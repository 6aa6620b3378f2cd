package com.ralrivel.stackbounce.Database;

import N1.a_2;

import W3.B_2;
import W3.d_2;
import W3.e_2;
import W3.m_2;
import W3.u_2;
import W3.v_2;
import W3.x_2;

import X3.b_2;

import a4.j_2;

import android.os.Handler;
import android.os.Looper;

import com.ralrivel.stackbounce.Utils.EncryptionManager;
import com.ralrivel.stackbounce.Utils.ExceptionManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

class DatabaseConnManager {

    private static final String DB_BASE_URL = "https://games.example/stackbounce/api/v1/default.php";
    private static final v_2 client;

    static {
        u_2 builder = new u_2();
        builder.x = b_2.b(240L, TimeUnit.SECONDS);
        client = new v_2(builder);
    }

    public static void connect(String action, JSONObject extras , DatabaseResponseListeners.ConnectionResponseListener listener){
        try{
            v_2 client = DatabaseConnManager.client;
            x_2 request = getRequestBody(action, extras);
            new j_2(client, request).e(new e_2() {
                @Override
                public void onFailure(d_2 call, IOException e) {
                    new Handler(Looper.getMainLooper()).post(()->{
                          listener.onFailure("Server connection failure");
                          ExceptionManager.logException("DatabaseConnectionManager1",e);
                      });
                }

                @Override
                public void onResponse(d_2 call, B_2 response) {
                    new Handler(Looper.getMainLooper()).post(()->{
                        try {
                            ExceptionManager.logException("->[DATABASE_EXCEPTION]",action);
                            if ((200 <= response.j && response.j < 300) && response.m != null) listener.onSuccess(response.m.C());
                            else {
                                listener.onFailure("Failed to fetch data");
                                ExceptionManager.logException("->[DATABASE_EXCEPTION]","Failed to fetch data "+(200 <= response.j && response.j < 300) + " body:" + ((j_2) call).h.d + " headers:"+((j_2) call).h.c);
                            }
                        }catch (IOException e){
                            listener.onFailure("Internal error");
                            ExceptionManager.logException("DatabaseConnectionManager2",e);
                        }
                    });
                }
            });
        }catch (Exception e){
            listener.onFailure("Internal error");
            ExceptionManager.logException("DatabaseConnectionManager2",e);
        }
    }

    private static x_2 getRequestBody(String action, JSONObject extras) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encryptedAction = EncryptionManager.encrypt(action);
        String encryptedExtras = extras != null ? EncryptionManager.encrypt(extras.toString()) : "NA";

        a_2 request = new a_2();
        request.d(DB_BASE_URL);

        S1.d_2 formBody = new S1.d_2(16,(byte) 0);
        formBody.g("ACTION", encryptedAction);
        formBody.g("EXTRAS", encryptedExtras);

        request.c("POST", new m_2((ArrayList) formBody.h, (ArrayList) formBody.i));
        return request.a();

    }


}
