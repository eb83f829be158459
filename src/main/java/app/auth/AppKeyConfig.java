/*
 * Holds process-wide authentication state in static fields shared with AuthClient and
 * TmapLauncher, and records each successful key check in the "APP_KEY" preferences as a per-day
 * counter. TmapLauncher must set appContext before recordAppKeyUsage runs, because appContext is
 * used without a null check.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

public class AppKeyConfig
{
    public static String appKey;
    public static boolean authenticated = false;
    public static boolean initialized = false;
    public static boolean debugMode = false;
    public static boolean pickatMode = false;
    
    public static Context appContext;
	public static SharedPreferences prefs;
	
	public static void recordAppKeyUsage()
	{
		try
		{
			// Marks the AppKeyStore singleton ready with the current key first, so later
			// verifyAppKey calls in this process skip both the counter and the network.
			AppKeyStore.getInstance(AppKeyConfig.appContext.getApplicationContext()).ready = true;
			AppKeyStore.getInstance(AppKeyConfig.appContext.getApplicationContext()).appKey = AppKeyConfig.appKey;
			
	    	if(AppKeyConfig.prefs == null) {
	    		AppKeyConfig.prefs = AppKeyConfig.appContext.getSharedPreferences("APP_KEY", 0);
	    	}
	    	     		   
	    	String date = AppKeyConfig.prefs.getString("appKeyDate", "");
	    	String cnt = AppKeyConfig.prefs.getString("appKeyCount", "");
	    	    	    
	    	int count = 0;		    	
	    	String _date = new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(System.currentTimeMillis()));
	    	
	    	SharedPreferences.Editor editor = AppKeyConfig.prefs.edit();
	    	// On the same day the stored count goes up by one, so a stored 3 becomes 4, and an
	    	// empty stored count gives 0; on a new day the count restarts at 1.
	    	if(date.equals(_date))
	    	{
	    		count = (cnt != null && cnt.length() > 0) ? Integer.parseInt(cnt) + 1 : 0;
	    		
	    		editor.putString("appKey", AppKeyConfig.appKey);
	    		editor.putString("appKeyDate", _date);	    		
	    		editor.putString("appKeyCount", String.valueOf(count));
	    	}
	    	else
	    	{
	    		count = 1;
	    		editor.putString("appKey", AppKeyConfig.appKey);
	    		editor.putString("appKeyDate", _date);
	    		editor.putString("appKeyCount", String.valueOf(count));
	    	}	    		    	
			editor.commit();			
            AppKeyConfig.authenticated = true;
		}
		catch(Exception e) {
			AppKeyConfig.authenticated = true;
		}
	}
}
