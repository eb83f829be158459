// Stand-in for Play Core 1.x tasks (com.google.android.play:core, not served by any registry here):
// the 1.x success listener. It extends the Play services one, so it can be added to the
// com.google.android.gms.tasks.Task that the served app-update 2.x returns.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> extends com.google.android.gms.tasks.OnSuccessListener<ResultT> {
    @Override
    void onSuccess(ResultT result);
}
