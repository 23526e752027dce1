package com.camera.hidencamera.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Shows the rear camera preview on a SurfaceView after the camera permission is in place.
 */
public class Infared extends AppCompatActivity implements SurfaceHolder.Callback {

    public Camera camera;
    public SurfaceView preview;
    public SurfaceHolder holder;
    public boolean previewing = false;
    public TextView statusText;
    public RelativeLayout buttonLayout;
    public Context context;

    @SuppressLint(value = {"WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infared);
        context = this;
        // Stays true only when the permission is already granted or the API is below 23; it
        // decides whether the start button is wired now.
        boolean isCameraPerimssionRequired = true;
        int deviceVersion = Build.VERSION.SDK_INT;
        // Orientation 1 is portrait, matching the 90 degree display rotation set in startCamera.
        setRequestedOrientation(1);
        getWindow().setFormat(0);
        preview = (SurfaceView) findViewById(R.id.camerapreview);
        holder = preview.getHolder();
        holder.addCallback(this);
        // Type 3 is the push-buffers surface type that older devices need for camera preview.
        holder.setType(3);
        buttonLayout = (RelativeLayout) findViewById(R.id.button2);
        statusText = (TextView) findViewById(R.id.txt);
        if (deviceVersion >= 23) {
            // Zero is PERMISSION_GRANTED, so any other result means the camera is not yet allowed.
            if (context.checkPermission("android.permission.CAMERA", android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                isCameraPerimssionRequired = false;
                if (deviceVersion >= 23 ? ((Activity) context).shouldShowRequestPermissionRationale("android.permission.CAMERA") : false) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Camera permission is needed in order to use this feature");
                    Infared.PermissionDialogClickListener permissionDialogClickListener = new PermissionDialogClickListener();
                    alertBuilder.setPositiveButton(android.R.string.yes, permissionDialogClickListener);
                    alertBuilder.create().show();
                } else {
                    // Request code 123 must match the check in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.CAMERA"}, 123);
                }
            }
        }
        if (isCameraPerimssionRequired) {
            buttonLayout.setOnClickListener(new Infared.StartCameraClickListener());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, since a single permission is requested.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == 0) {
            buttonLayout.setOnClickListener(new RevealPreviewClickListener());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // The preview is stopped but not restarted, so a surface change leaves it stopped until
        // startCamera runs again.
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
        // The camera is released only when previewing; if setPreviewDisplay threw, the opened
        // camera stays held.
        if (previewing) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    @SuppressWarnings("deprecation")
    public void startCamera() {
        // Opens the first back-facing camera and returns null when the device has none.
        camera = Camera.open();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                camera.setDisplayOrientation(90);
                previewing = true;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public class StartCameraClickListener implements View.OnClickListener {
        @Override
        @SuppressLint(value = {"WrongConstant"})
        public void onClick(View v) {
            startCamera();
            // 8 is GONE and 0 is VISIBLE: the start button hides and the status text appears.
            buttonLayout.setVisibility(8);
            statusText.setVisibility(0);
        }
    }

    public class RevealPreviewClickListener implements View.OnClickListener {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onClick(View v) {
            startCamera();
            buttonLayout.setVisibility(8);
            statusText.setVisibility(0);
        }
    }

    /**
     * Asks again once the user confirms the rationale dialog.
     */
    public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        @TargetApi(16)
        public void onClick(DialogInterface dialog, int which) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.CAMERA"}, 123);
        }
    }
}
