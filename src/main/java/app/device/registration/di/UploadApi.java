package app.device.registration.di;

import net.fenvinex.lastmile.riderplus.data.api.model.UploadReq;
import net.fenvinex.lastmile.riderplus.data.api.model.UploadRes;

import s1.b.n;

import x1.m0.a;
import x1.m0.i;
import x1.m0.m;

/**
 * Uploads a delivered photo; callers pass the complete token value as given.
 */
public interface UploadApi {
    @m("upload/deliveredphoto")
    n<UploadRes> uploadPhoto(@a UploadReq request, @i("Authorization") String token);
}
