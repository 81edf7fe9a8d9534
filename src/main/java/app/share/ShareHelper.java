/*
 * Sends a status out of the app: text goes to WhatsApp, the clipboard or the system chooser, and a
 * bitmap is either shared through a FileProvider URI or saved as a JPEG in the public Pictures
 * folder. The TYPE_ codes pick the route: saveImage passes every code but TYPE_SAVE on to
 * shareImage, and shareText uses the general chooser for every code but TYPE_WHATSAPP and
 * TYPE_CLIPBOARD. Both share methods add ApplicationLoader.footerText to what they send.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c.c.b.c.g.a.Yg;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;
import com.ellara.newmarathidpstatus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ShareHelper {
    public static int TYPE_WHATSAPP = 1;
    public static int TYPE_SHARE = 2;
    public static int TYPE_SAVE = 3;
    public static int TYPE_CLIPBOARD = 4;
    public static void saveImage(Context context, Bitmap img, final int share_group) {
        try{

        if(share_group!=TYPE_SAVE){
           shareImage(context,img, share_group);
        }else{
            // When Yg.checkWritePermission returns false, nothing is written and no message is
            // shown.
            if (Yg.checkWritePermission(context)) {
                String root = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString();
                File folder = new File(root + "/" + context.getString(R.string.app_name));
                folder.mkdirs();
                Random rnd = new Random();
                // Names start from a random number from 0 to 9999 and count up past taken ones: if
                // rnd gives 42 and Image-42.jpg and Image-43.jpg exist, the file is Image-44.jpg,
                // so numbers can pass 9999.
                int number = rnd.nextInt(10000);
                String file_name = "Image-" + number + ".jpg";
                File file = new File(folder, file_name);
                // an earlier picture keeps its name: the next free number is taken
                while (file.exists()) {
                    file = new File(folder, "Image-" + ++number + ".jpg");
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // Written as JPEG at quality 90; a write failure is only printed, and the scan
                    // below still runs for the path.
                    img.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // make the saved image visible in the gallery
                MediaScannerConnection.scanFile(context, new String[]{
                                file.toString()}, null, new ScanCompletedListener(share_group, context));
            }
            }
    }catch(Exception e){
        e.printStackTrace();
    }
        }
    public static void shareImage(Context context, Bitmap bitmap, int apptype) {
        try {
            File cachePath = new File(context.getCacheDir(), "images");
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }

            // Every share writes the same cache file images/image.png, so each call replaces the
            // previous image.
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            File imagePath = new File(context.getCacheDir(), "images");
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException, which the IOException catch here does
            // not handle.
            Uri imageUri = FileProvider.getUriForFile(context, "com.ellara.newmarathidpstatus.fileprovider", new File(imagePath, "image.png"));
            if (imageUri != null) {
                Intent shareIntent = new Intent();
                if (apptype == TYPE_WHATSAPP)
                    shareIntent.setPackage("com.whatsapp");
                shareIntent.setAction(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI, which it could not open otherwise.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(imageUri, context.getContentResolver().getType(imageUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, ApplicationLoader.footerText);
                context.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void shareText(Context context, String status, int apptype) {
        try {
            // The footer is added before the type is checked, so the clipboard copy carries it
            // too; a null status becomes "null" followed by the footer.
            status = status +ApplicationLoader.footerText;
            if (apptype == TYPE_WHATSAPP) {
                try {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    // Limited to the WhatsApp package; a failure to start shows a short toast
                    // instead of reaching the outer catch.
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, status);
                    context.startActivity(Intent.createChooser(whatsappIntent, "Send Via"));
                } catch (Exception ex) {
                    Toast.makeText(context, "Whats App not installed", Toast.LENGTH_SHORT).show();

                }
            } else if (apptype == TYPE_CLIPBOARD) {
                // Copied under the label "Copy message" and confirmed with a long toast.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copy message", status);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied message", Toast.LENGTH_LONG).show();
            } else {
                // TYPE_SHARE, TYPE_SAVE and any other code end up here and open the general
                // chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, status);
                Intent shareIntent = Intent.createChooser(sendIntent, "Send Via");
                context.startActivity(shareIntent);
            }
        }catch(Exception e){ 
            e.printStackTrace();
        }
            }
        }
