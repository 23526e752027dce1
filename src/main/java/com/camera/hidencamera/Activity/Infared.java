/*
 * Camera preview screen: once the camera permission is held, tapping the button layout opens the
 * back camera into the SurfaceView, hides the button and shows the status text. On API 23 and
 * later onCreate checks the permission and either requests it directly or after a rationale
 * dialog; onRequestPermissionsResult installs the click listener after a grant. The surface
 * callbacks stop the preview when the surface changes and release the camera when it is destroyed,
 * both guarded by the previewing flag that startCamera sets.
 */
package com.camera.hidencamera.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

import java.io.IOException;

public class Infared extends AppCompatActivity implements SurfaceHolder.Callback {

    public Camera camera;
    public SurfaceView preview;
    public SurfaceHolder holder;
    /**
     * True only after startPreview succeeded in startCamera, until surfaceChanged or
     * surfaceDestroyed clears it; it guards their calls on camera.
     */
    public boolean previewing = false;
    public TextView statusText;
    public RelativeLayout buttonLayout;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infared);
        context = this;
        // Stays true below API 23, where the camera permission is granted at install time.
        boolean isCameraPermissionGranted = true;
        // Portrait matches the 90 degree display rotation set in startCamera.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        preview = findViewById(R.id.camerapreview);
        holder = preview.getHolder();
        holder.addCallback(this);
        // The push-buffers surface type is what older devices need for camera preview.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        buttonLayout = findViewById(R.id.button2);
        statusText = findViewById(R.id.txt);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                isCameraPermissionGranted = false;
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Camera permission is needed in order to use this feature");
                    alertBuilder.setPositiveButton(android.R.string.yes, new PermissionDialogClickListener());
                    alertBuilder.create().show();
                } else {
                    // Request code 123 must match the check in onRequestPermissionsResult and the
                    // one used by the dialog listener.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
                }
            }
        }
        // While permission is pending no listener is set, so the button does nothing until a grant
        // arrives.
        if (isCameraPermissionGranted) {
            buttonLayout.setOnClickListener(new StartCameraClickListener());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty result from a cancelled request, installs no listener.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            buttonLayout.setOnClickListener(new RevealPreviewClickListener());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops, releases and drops the camera so the device camera is freed once the surface is
        // gone.
        if (previewing) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    @SuppressWarnings("deprecation")
    public void startCamera() {
        // Without an id this opens the first back-facing camera and returns null when there is
        // none.
        camera = Camera.open();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                camera.setDisplayOrientation(90);
                previewing = true;

            } catch (IOException e) {
                // If setPreviewDisplay fails, previewing stays false, so the surface callbacks
                // leave the camera alone.
                e.printStackTrace();
            }
        }
    }

    /**
     * Set in onCreate when the permission was already held.
     */
    public class StartCameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startCamera();
            buttonLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set after a runtime grant; same steps as StartCameraClickListener.
     */
    public class RevealPreviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startCamera();
            buttonLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Positive button of the rationale dialog, which repeats the request with the same code.
     */
    public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        @TargetApi(16)
        public void onClick(DialogInterface dialog, int which) {
            ActivityCompat.requestPermissions(Infared.this, new String[]{Manifest.permission.CAMERA}, 123);
        }
    }
}
