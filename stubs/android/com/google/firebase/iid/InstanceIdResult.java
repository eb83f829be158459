// Stand-in for the Firebase instance id (a Google Play services host this machine lacks): the push
// token handed out by FirebaseInstanceId.
package com.google.firebase.iid;

public interface InstanceIdResult {
    /**
     * The library's interface also has getId, which is not declared here.
     */
    String getToken();
}
