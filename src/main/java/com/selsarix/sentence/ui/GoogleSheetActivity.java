/*
 * Gets a Google account ready for Sheets API calls. onCreate builds an OAuth2 credential for the
 * spreadsheets scope and then runs a check chain: Play Services first, then an account, then a
 * network. Each missing piece opens its own flow: an error dialog, the GET_ACCOUNTS permission
 * request or the account picker. Each flow's result comes back through onActivityResult or
 * EasyPermissions to refreshSheetData, which runs the chain again. The chosen account name is kept
 * in the activity's private preferences, so later launches skip the picker.
 */
package com.selsarix.sentence.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selsarix.sentence.three.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GoogleSheetActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
   /**
    * The credential is created with exactly this one-element scope list.
    */
   private static final String[] sheetScopes = new String[] {"https://www.googleapis.com/auth/spreadsheets"};
   /**
    * Created in onCreate before any check runs; every step of the chain reads its selected account
    * name or sets it.
    */
   GoogleAccountCredential credential;
   ProgressDialog progressDialog;
   public TextView statusText;
   private Button writeSheetButton;

   /**
    * 1003 must match the request code requestPermissions gets so the method can run again once the
    * permission result comes back.
    */
   @AfterPermissionGranted(1003)
   private void chooseAccount() {
      // Without GET_ACCOUNTS, the request below asks for it under code 1003. Once it is granted,
      // EasyPermissions calls this method again through its annotation, so the account branch runs
      // on the second pass.
      if (EasyPermissions.hasPermissions(this, "android.permission.GET_ACCOUNTS")) {
         // This is the same key onActivityResult writes after the picker returns, so a stored name
         // skips the picker entirely.
         String accountName = this.getPreferences(MODE_PRIVATE).getString("accountName", null);
         if (accountName != null) {
            this.credential.setSelectedAccountName(accountName);
            this.refreshSheetData();
         } else {
            // Code 1000 sends the picker's result to the first case of onActivityResult, which
            // stores the name and resumes the chain.
            this.startActivityForResult(this.credential.newChooseAccountIntent(), 1000);
         }
      } else {
         EasyPermissions.requestPermissions(this, "This app needs to access your Google account (via Contacts).", 1003, "android.permission.GET_ACCOUNTS");
      }

   }

   /**
    * Shows the error dialog only when the status check passes. Otherwise it does
    * nothing.
    */
   private void checkPlayServices() {
      GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
      int status = availability.isGooglePlayServicesAvailable(this);
      // Only errors the user can resolve get the dialog. For any other status nothing is shown and
      // the status text keeps its previous content.
      if (availability.isUserResolvableError(status)) {
         this.showPlayServicesErrorDialog(status);
      }

   }

   /**
    * Runs the same checks in the same order as refreshSheetData. Only the first failing check
    * acts, and when all pass nothing further happens.
    */
   private void startCredentialCheck() {
      if (!this.isPlayServicesAvailable()) {
         this.checkPlayServices();
      } else if (this.credential.getSelectedAccountName() == null) {
         this.chooseAccount();
      } else if (!this.isNetworkAvailable()) {
         this.statusText.setText("No network connection available.");
      }

   }

   private void refreshSheetData() {
      if (!this.isPlayServicesAvailable()) {
         this.checkPlayServices();
      } else if (this.credential.getSelectedAccountName() == null) {
         this.chooseAccount();
      } else if (!this.isNetworkAvailable()) {
         this.statusText.setText("No network connection available.");
      }

   }

   private boolean isNetworkAvailable() {
      // getActiveNetworkInfo returns null when there is no active network, and the null check
      // below treats that as offline.
      ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      boolean connected;
      if (networkInfo != null && networkInfo.isConnected()) {
         connected = true;
      } else {
         connected = false;
      }

      return connected;
   }

   private boolean isPlayServicesAvailable() {
      boolean available;
      // Only an exact SUCCESS counts. A status that needs an update or a user action counts as
      // unavailable and sends the chain to checkPlayServices.
      if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Each case matches the request code of the flow that launched it: 1000 is the account
      // picker, 1001 reruns the chain on RESULT_OK, and 1002 is the Play Services error dialog.
      switch(requestCode) {
      case 1000:
         // A cancelled picker, or one with no extras, leaves the account unset. The chain then
         // stays stopped until the user triggers it again.
         if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // authAccount is the extra key under which the Android account picker returns the
            // chosen account name.
            String accountName = data.getStringExtra("authAccount");
            if (accountName != null) {
               SharedPreferences.Editor editor = this.getPreferences(MODE_PRIVATE).edit();
               editor.putString("accountName", accountName);
               // apply updates the in-memory preferences at once and writes to disk in the
               // background, so a later launch's chooseAccount finds the name.
               editor.apply();
               this.credential.setSelectedAccountName(accountName);
               this.refreshSheetData();
            }
         }
         break;
      case 1001:
         if (resultCode == RESULT_OK) {
            this.refreshSheetData();
         }
         break;
      case 1002:
         // Any result other than RESULT_OK from the error dialog ends the chain with this message;
         // RESULT_OK retries the whole chain.
         if (resultCode != RESULT_OK) {
            this.statusText.setText("This app requires Google Play Services. Please install Google Play Services on your device and relaunch this app.");
         } else {
            this.refreshSheetData();
         }
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_google_sheet);
      this.writeSheetButton = (Button)this.findViewById(R.id.btn_write_sheet);
      this.writeSheetButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // refreshSheetData runs synchronously on the UI thread, so the button is disabled and
            // re-enabled within this one click handler.
            GoogleSheetActivity.this.writeSheetButton.setEnabled(false);
            GoogleSheetActivity.this.statusText.setText("");
            GoogleSheetActivity.this.refreshSheetData();
            GoogleSheetActivity.this.writeSheetButton.setEnabled(true);
         }
      });
      final Button uploadButton = (Button)this.findViewById(R.id.btn_up_to_firebase);
      uploadButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            uploadButton.setEnabled(false);
            GoogleSheetActivity.this.statusText.setText("");
            uploadButton.setEnabled(true);
         }
      });
      // This is assigned after the click listeners are set, which is fine because they fire only
      // on later clicks. It is also assigned before startCredentialCheck below, which can write to
      // it.
      this.statusText = (TextView)this.findViewById(R.id.tv_message);
      this.statusText.setText("Click the 'Call Google Sheets API' button to test the API.");
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setMessage("Calling Google Sheets API ...");
      // credential must exist before startCredentialCheck, which calls into it.
      this.credential = GoogleAccountCredential.usingOAuth2(this.getApplicationContext(), Arrays.asList(sheetScopes));
      // Retries of the credential's token requests back off exponentially instead of repeating at
      // a fixed pace.
      this.credential.setBackOff(new ExponentialBackOff());
      this.startCredentialCheck();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Hands the result to EasyPermissions, which calls the granted or denied callbacks below.
      // When every requested permission was granted, it also reruns the method annotated with
      // 1003.
      EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
   }

   public void showPlayServicesErrorDialog(int errorCode) {
      // Request code 1002 makes the dialog's outcome arrive in the third case of onActivityResult.
      Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 1002);
      dialog.show();
   }

   @Override
   public void onPermissionsGranted(int requestCode, List<String> perms) {
   }

   /**
    * A denial leaves the chain stopped and shows no message; a grant is acted on only through
    * chooseAccount's annotation.
    */
   @Override
   public void onPermissionsDenied(int requestCode, List<String> perms) {
   }
}
