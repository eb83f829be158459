/*
 * Sets up the shared authentication state once per process from an asset properties file. It then
 * chooses which of two navigation packages to launch, based on which are installed and on the
 * network carrier, and starts that package's intro screen. The constructor writes the AppKeyConfig
 * and AuthClient statics that verifyAppKey and recordAppKeyUsage depend on, so a TmapLauncher must
 * be built before either of them runs. A Context that implements AuthListener becomes the listener
 * that AuthCallbackImpl reports to.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import app.core.util.text.AndroidUtils;

public class TmapLauncher {

    public interface AuthListener {
        public void onSuccess();
        public void onFailure(String reason);
    }
    
    public AuthListener listener = null;
    public Context context = null;
    public String packageName = null;
    public String carrier = "";

    public TmapLauncher(Context context)
    {    	    	
        this.context = context;
        // Assigned on every construction, so the most recent context is the one all later static
        // key checks use.
        AppKeyConfig.appContext = context;               

    	if(AppKeyConfig.initialized == false) 
    	{
    		// The flag is set before loading, so later instances do not retry the setup if it
    		// fails.
    		AppKeyConfig.initialized = true;    		    		    		
    		
    	    Properties prop = null;
    	    AssetManager assetManager = context.getAssets();
    	    
    	    InputStream is = null;
    	    try
    	    {
    	    	is = assetManager.open("properties/config.properties");

    	    	Properties loaded = new Properties();    	    	
                loaded.load(is);
                prop = loaded;
    	    }
    	    catch(IOException e){
    	    	Log.e("IOException occur", e.toString());    	    	
    	    }
    	    finally {
    	    	if(is != null) {
    	    		try {
    	    			is.close();
    	    		}catch(IOException e) {
    	    			Log.e("IOException occur", e.toString());
    	    		}
    	    	}
    	    }
            
            // The asset must exist and load, because prop is only assigned after a successful
            // load.
            String tileUrl = prop.getProperty("tileUrl");
            String restUrl = prop.getProperty("restUrl");
                    			
            String sdkType = prop.getProperty("sdkType");
            String version = prop.getProperty("version");
            
            AuthClient.restUrl = restUrl;
            // tmapUrl is restUrl joined with the "/tmap/" segment, and every AuthClient endpoint
            // is appended to it.
            AuthClient.tmapUrl = AndroidUtils.appendPath(new StringBuilder(), AuthClient.restUrl, "/tmap/");            
            AppKeyConfig.prefs = context.getSharedPreferences("APP_KEY", 0);
			
			
            // Only the two recognised sdkType values turn on server key checks; any other value,
            // including a missing one, marks the app authenticated at once.
            if ("OP".equalsIgnoreCase(sdkType)) 
            {
                AppKeyConfig.debugMode = true;
            }
            else if("Pickat".equalsIgnoreCase(sdkType)) 
            {
            	AppKeyConfig.pickatMode = true;
            }
            else
            {
            	AppKeyConfig.authenticated = true;            	
            }

    		try 
    		{
    			if (!AppKeyConfig.authenticated) 
    			{
    				// In the checking modes, a store already marked ready earlier in the process
    				// authenticates at once and restores its key.
    				if(AppKeyStore.getInstance(context.getApplicationContext()).ready) 
    				{
    					AppKeyConfig.authenticated = true;
    					AppKeyConfig.appKey = AppKeyStore.getInstance(context.getApplicationContext()).appKey;
    				}
    			}    			
    		}catch (Exception e) {}
    	}
    	
        try
        {
            // The cast fails for contexts that do not implement AuthListener, which leaves
            // listener null, so results are dropped.
            listener = (AuthListener) context;
        }
        catch(Exception e) {}
                    
        boolean skt = false;        
        boolean tmap = false;               
        for (ApplicationInfo appInfo : this.context.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)) 
        {
            if(appInfo.packageName.equals("com.skt.skaf.l001mtm091")) {
            	skt = true;
            }
            else if(appInfo.packageName.equals("com.skt.tmap.ku")) {
            	tmap = true;
            }
        }
        
        try {
        	this.carrier = getCarrier();
        }catch(Exception e) {}
        
        // On the first carrier code, the first package is preferred and the second is the
        // fallback; on any other carrier only the second package is used. If neither package is
        // installed, packageName stays null.
        if(this.carrier.equals("SKT"))
        {        	
        	if (skt) {
        		this.packageName = "com.skt.skaf.l001mtm091";
        	}
        	else if (tmap) {
        		this.packageName = "com.skt.tmap.ku";
        	}        	
        }
        else 
        {
        	if (tmap) {
        		this.packageName = "com.skt.tmap.ku";        		
        	}
        }
    }

    /**
     * Classifies the carrier first by substrings of the upper-cased operator name and then by the
     * exact operator code. The order matters, because a name matching the first substring also
     * contains the second one.
     */
    public String getCarrier()
    {
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
       
        String operatorName = telephonyManager.getNetworkOperatorName();
        String operatorMCCMNC = telephonyManager.getNetworkOperator();

        operatorName = operatorName.toUpperCase();              
        if (operatorName.contains("SKT")) {
            return "SKT";
        }
        else if (operatorName.contains("KT") || operatorName.contains("OLLEH")) {
            return "KTF";
        }
        else if (operatorName.contains("LG")) {
            return "LGT";
        }

        if ("45005".equals(operatorMCCMNC)) {
            return "SKT";
        }
        else if ("45008".equals(operatorMCCMNC)) {
            return "KTF";
        }
        else if ("45006".equals(operatorMCCMNC)) {
            return "LGT";
        }

        return "Other";
    }    
    
    public final boolean launchIntro(final String intentData, float startX, float startY)
    {
    	boolean result = false;
    	
        try
        {            
            // For example, startX 1.5, startY 2.0 and intentData "x" give "A1,+1.5,+2.0,x", which
            // is passed as the url extra.
            String url = "A1,+" + Float.toString(startX) + ",+" + Float.toString(startY) + "," + intentData;
            
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(this.packageName, this.packageName + ".IntroActivity");
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
    
            // Any exception while building or starting the intent leaves the result false instead
            // of propagating.
            result = true;
        }
        catch(Exception e) {}
        
        return result;
    }    
}
