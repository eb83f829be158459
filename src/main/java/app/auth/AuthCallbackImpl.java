/*
 * Maps AuthClient's result string onto TmapLauncher's listener: exactly "OK" calls onSuccess, and
 * any other value, null included, goes to onFailure.
 */
package app.auth;

public class AuthCallbackImpl implements AuthClient.AuthCallback {
	
	public final TmapLauncher manager;
	
	public AuthCallbackImpl(TmapLauncher manager) {
		this.manager = manager;
	}
	
	public void handleResult(String errMsg) {
		if("OK".equals(errMsg)) {			
			if(manager.listener != null)
				manager.listener.onSuccess();			
		}
		else
		{
			if (manager.listener != null)
				manager.listener.onFailure(errMsg);
		}
	}

}
