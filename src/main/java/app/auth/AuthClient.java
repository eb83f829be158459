/*
 * Calls the key-check and statistics endpoints under tmapUrl, which TmapLauncher must set first.
 * sendStatistics runs one GET on a worker thread, blocks until it ends, and returns the result
 * through the shared static authSuccess field, so it is synchronized. verifyAppKey runs
 * asynchronously and only in the two non-default modes. It tries the AppKeyStore singleton first,
 * then today's counter from preferences, and only then calls the server. A successful server reply
 * calls recordAppKeyUsage, which feeds the counter that the next check reads.
 */
package app.auth;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AuthClient
{
    public static String restUrl;
    public static String tmapUrl;
    
	static {
		new LinkedHashMap<String, String>();
	}
		
    /**
     * Empty marker interface; verifyAppKey casts every callback to AuthCallbackImpl to reach
     * handleResult, so callers must pass that class.
     */
    public static interface AuthCallback {}
           
    public static synchronized boolean sendStatistics(final String category, final boolean success)
    {
        // Reset before the thread starts, so a true value left by an earlier call cannot be
        // returned when this request fails.
        AuthClient.authSuccess = false;
        final Thread t = new Thread()
        {
            public void run()
            {            	            	
            	StringBuilder url = new StringBuilder();
                url.append(AuthClient.tmapUrl + "invokeStatistics?");
                // For example, category "map" with success false gives
                // "...invokeStatistics?version=1&format=xml&invokeCate=map&invokeResult=fa". The
                // category is appended as given, so it must already be URL-safe.
                url.append("version=1&format=xml&");
                url.append("invokeCate=").append(category);
                url.append("&invokeResult=").append(success ? "su" : "fa");
            	
                HttpURLConnection conn = null;
                try
                {
                	conn = (HttpURLConnection)new URL(url.toString()).openConnection();
                	conn.setRequestMethod("GET");
                	// The key goes in a request header here, whereas verifyAppKey sends it as a
                	// query parameter.
                	conn.setRequestProperty("appKey", AppKeyConfig.appKey);
                	                	
                	if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                		InputStream is = conn.getInputStream();

                		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                		try {
                			// Refusing DOCTYPE declarations stops the parser from processing
                			// document type definitions in the server's reply.
                			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                		} catch(ParserConfigurationException ex) {
                			// Not every parser supports this feature
                		}
                		DocumentBuilder builder = dbf.newDocumentBuilder();
                		Document doc = builder.parse(is);            		            		            		
                		
                		NodeList list = doc.getElementsByTagName("result");                		                		                		                		
                		// Reads the text of the first result element. Only the exact text
                		// "success" sets authSuccess, and a reply without that element ends in the
                		// catch, which reports false.
                		String result = list.item(0).getFirstChild().getNodeValue();
                		if(list != null && result.equals("success")) {
                			AuthClient.authSuccess = true;
                		}
                				
            			if(is != null) {
            				try {is.close();}catch(IOException ex) {}
            			}
                	}
                	else {
                		AuthClient.authSuccess = false;
                	}
                }
                catch(Exception e){
                	AuthClient.authSuccess = false;
                }
                finally {
                	if(conn != null) {
                		conn.disconnect();
                	}
                }
            }
        };
        t.start();
        
        try {
        	// Waiting here makes the call synchronous; if the wait is interrupted, whatever
        	// authSuccess holds at that moment is returned.
        	t.join();        	
        } catch(InterruptedException ex) {}

        return AuthClient.authSuccess;
    }
    
    public static boolean authSuccess = false;        
    
    /**
     * Returns at once and delivers the result on a worker thread. The callback is never called
     * when the key is accepted from the store or the counter, nor when neither mode flag is set.
     */
    public static void verifyAppKey(final AuthCallback cb)
	{
        final Thread t = new Thread()
        {
            public void run()
            {
            	String errMsg = null;
            	if (AppKeyConfig.debugMode || AppKeyConfig.pickatMode)
            	{
            		StringBuilder url = new StringBuilder();
            		// The URL is built before the cache checks so it is ready for the network
            		// fallback; the key is appended as-is.
            		url.append(AuthClient.tmapUrl + "auth/android?format=json&").append("appKey=").append(AppKeyConfig.appKey);
            		
            		
            		boolean auth = false;
            		try
            		{
            			// A ready store means a server check already succeeded in this process, so
            			// its key replaces AppKeyConfig.appKey and no request is sent.
            			if(AppKeyStore.getInstance(AppKeyConfig.appContext.getApplicationContext()).ready) 
            			{
            				AppKeyConfig.authenticated = true;
                			auth = true;
                			AppKeyConfig.appKey = AppKeyStore.getInstance(AppKeyConfig.appContext.getApplicationContext()).appKey;
            			}
            			else 
            			{
	    		        	if(AppKeyConfig.prefs == null) {
	    		        		AppKeyConfig.prefs = AppKeyConfig.appContext.getSharedPreferences("APP_KEY", 0);
	    		        	}
	    		        	
	    		        	String appKey = AppKeyConfig.prefs.getString("appKey", "");
	    		        	String date = AppKeyConfig.prefs.getString("appKeyDate", "");
	    		        	String cnt = AppKeyConfig.prefs.getString("appKeyCount", "");
	    		        	    	    
	    		        	int count = 0;		    	
	    		        	String _date = new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(System.currentTimeMillis()));
	    		    	
	    		        	// Only a counter dated today counts: a count of 30 under any other
	    		        	// stored date still leads to a server request.
	    		        	if (date.equals(_date))
	    		        	{		    		
	    		        		// Unlike recordAppKeyUsage, this reads the count without adding
	    		        		// one. A non-numeric value throws into the outer catch, which
	    		        		// forces the network path.
	    		        		count = (cnt != null && cnt.length() > 0) ? Integer.parseInt(cnt) : 0;
	    		    	
	    		        		// After more than 20 successful checks today, the stored key is trusted
	    		        		if (count > 20) 
	    		        		{	 
			                		try 
			                		{
			                			AppKeyConfig.authenticated = true;
		    				        	AppKeyStore.getInstance(AppKeyConfig.appContext.getApplicationContext()).ready = true;
		    				        	AppKeyStore.getInstance(AppKeyConfig.appContext.getApplicationContext()).appKey = appKey;
		    				        	auth = true;  
			                		}
			                		catch(Exception e) 
			                		{
			                			auth = true;  
			                		}		    			        	
	    		        		}
	    		        	}
            			}
            		}
            		catch(Exception e){
            			// Any failure while reading state, such as a null appContext, falls
            			// through to the server request.
            			auth = false;
            		}
            		            		
            		if(auth == false)
            		{
                    	HttpURLConnection conn = null;
                    	try {
                    		conn = (HttpURLConnection)new URL(url.toString()).openConnection();
                    		conn.setRequestMethod("GET");            	                                    		

                    		// On HTTP 200 the listener is told first and the success is recorded
                    		// afterwards. recordAppKeyUsage also sets the store ready, so later
                    		// calls in this process skip the network.
                    		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
                    		{      
                    			((AuthCallbackImpl)cb).handleResult("OK");
                    			AppKeyConfig.recordAppKeyUsage();                                     	                                    	
                    		} 
                    		else 
                    		{                                    		
                    			// For any other status, the whole error body is read and
                    			// error.message is taken from its JSON. When that value is missing
                    			// or empty, a fixed default message is reported instead.
                    			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getErrorStream()));    
                    			StringBuffer sb = new StringBuffer();
                    			String line = null;

                    			while ((line = br.readLine()) != null) {
                    				sb.append(line);
                    			}
                    		
                    			br.close(); 

                    			try {
                    				errMsg = new JSONObject(sb.toString()).getJSONObject("error").getString("message");                                            		
                    			}catch (Exception e) {}
                    		
                    			if(errMsg == null || errMsg.equals("")) {                                        	
                    				errMsg = "ApiKey 인증에 실패 했습니다.";
                            	}
                    		
                    			((AuthCallbackImpl)cb).handleResult(errMsg);
                    		}
                    	}
                    	catch (Exception e) {
                    		((AuthCallbackImpl)cb).handleResult(e.getMessage());
                    	}
                    	finally {
                    		if(conn != null) {
                    			conn.disconnect();
                    		}
                    	}
            		}
        		}
            }
        };
        t.start();        
	}
        
    public AuthClient()
    {
    	
    }  
}
