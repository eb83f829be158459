/*
 * Lazily created process singleton that holds the cached key and a ready flag, which lets later
 * key checks be skipped after one success; the context argument is not stored.
 */
package app.auth;

import android.content.Context;

public class AppKeyStore
{
    public static AppKeyStore instance;    
    
    public boolean ready;
    public String appKey;
    
    public AppKeyStore(Context context)
    {
        ready = false;
        appKey = "";
    }

    public static AppKeyStore getInstance(Context context)
    {
        if(instance == null) {
            instance = new AppKeyStore(context.getApplicationContext());            
        }

        return instance;
    }   
}
