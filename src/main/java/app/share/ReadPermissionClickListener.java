/*
 * Dialog button handler that asks for READ_EXTERNAL_STORAGE with request code 111, whatever button
 * index it gets. The context must be an Activity since it is cast to one, and the answer reaches
 * that Activity's onRequestPermissionsResult.
 */
package app.share;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class ReadPermissionClickListener implements DialogInterface.OnClickListener{
    public final Context context;
    public ReadPermissionClickListener(Context context){
        this.context=context;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions((Activity) this.context,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},111);
    }

}
