/*
 * Shows a login screen that signs in a transaction either by password or by a Facebook access
 * token, then reports the result to the Welvavio singleton and closes. Intent extras supply the
 * transaction id, the public key sent as the Authorization header, a prefilled email, the
 * password-reset URL and whether Facebook is offered. Both login paths build a JSON POST and run
 * it on LoginTask, whose background step parses the reply and whose UI-thread step routes to
 * success, an inline password error, an alert or failure. Facebook login tries the installed
 * Facebook app first (request 100) and otherwise WebViewActivity (request 101), and both return
 * through onActivityResult. Pressing back sends a DELETE on LogoutTask and reports failure once it
 * completes.
 */
package cz.welvavio.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import cz.welvavio.sdk.model.LoginResponse;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * One client shared by LoginTask and LogoutTask, so every request goes through the same
     * connection pool.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    private Button facebookLoginButton;
    private TextView facebookOrText;
    private Button welvavioLoginButton;
    private TextInputEditText emailInput;
    private TextInputEditText passwordInput;
    private TextView passwordResetView;
    private RelativeLayout loginOverlay;
    /**
     * Substituted into the login URL templates with String.format when a request is built.
     */
    private String transactionId;
    /**
     * Sent unchanged as the Authorization header on login, Facebook login and logout requests.
     */
    private String publicKey;
    private String forgotPasswordUrl;
    private boolean hasFacebook;
    /**
     * Holds the activity itself; clearCookies passes it to CookieSyncManager on older platforms.
     */
    private Context context;
    private final Moshi moshi = new Moshi.Builder().build();
    /**
     * Built once and reused by every LoginTask to turn the response body into a LoginResponse off
     * the UI thread.
     */
    private final com.squareup.moshi.JsonAdapter<LoginResponse> loginResponseAdapter = moshi.adapter(LoginResponse.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.login_activity);
        // Extras are read once per creation; a missing string extra yields null.
        transactionId = getIntent().getStringExtra("TRANSACTION_ID_EXTRA");
        publicKey = getIntent().getStringExtra("PUBLIC_KEY_EXTRA");
        String userEmail = getIntent().getStringExtra("USER_EMAIL_KEY_EXTRA");
        forgotPasswordUrl = getIntent().getStringExtra("FORGOT_PASSWORD_URL_KEY_EXTRA");
        // Defaults to false when the extra is absent, so the Facebook button stays hidden unless
        // the caller asks for it.
        hasFacebook = getIntent().getBooleanExtra("HAS_FACEBOOK_EXTRA", false);
        facebookLoginButton = findViewById(R.id.facebook_login_button);
        facebookOrText = findViewById(R.id.text_facebook_or);
        welvavioLoginButton = findViewById(R.id.welvavio_login_button);
        emailInput = findViewById(R.id.input_email);
        passwordInput = findViewById(R.id.input_password);
        // GONE removes both views from the layout, so the remaining fields close up instead of
        // leaving a gap.
        if (!hasFacebook) {
            facebookLoginButton.setVisibility(View.GONE);
            facebookOrText.setVisibility(View.GONE);
        }
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action submits; any other action returns false, so the system's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Going through performClick runs the login button's listener, so keyboard
                    // submit shows the overlay exactly as a tap does.
                    welvavioLoginButton.performClick();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordInput.getApplicationWindowToken(),0);
                    handled = true;
                }
                return handled;
            }
        });
        if (emailInput != null) {
            emailInput.setText(userEmail);
        }

        if (passwordInput != null) {
            passwordInput.requestFocus();
        }

        // Asks for the keyboard right after focusing the password field so the user can type
        // straight away; SHOW_IMPLICIT makes this a request, not a forced display.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);

        passwordResetView = findViewById(R.id.password_reset);
        loginOverlay = findViewById(R.id.login_overlay);
        facebookLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithFacebook();
            }
        });
        welvavioLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before the request starts, and each branch of
                // handleLoginResponse hides it again.
                loginOverlay.setVisibility(View.VISIBLE);
                loginWithPassword(passwordInput.getText().toString());
            }
        });
        passwordResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reset URL from the extras in whatever app handles ACTION_VIEW,
                // normally a browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(forgotPasswordUrl));
                startActivity(browserIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen at once; the session is ended first and the activity
        // closes when LogoutTask finishes.
        logout();
    }

    private void logout() {
        Request getRequest;
        String url = Endpoints.getLoginUrl(this);
        getRequest = new Request.Builder()
                .url(url)
                .delete()
                .header("Authorization", publicKey)
                .build();

        new LogoutTask().execute(getRequest);
    }

    private void openWebView() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Request code 101 is the value onActivityResult matches for the web-view login.
        startActivityForResult(intent, 101);
    }

    private void loginWithFacebook() {
        boolean fbInstalled = false;
        PackageManager pm = getPackageManager();
        // Scans all installed packages for the Facebook package name taken from resources.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        String packageName = getResources().getString(R.string.welvavio_fb_package_name);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.applicationInfo.packageName.equals(packageName)) {
                fbInstalled = true;
                String path = getResources().getString(R.string.welvavio_facebook_app_id);
                String loginActivityName = getResources().getString(R.string.welvavio_fb_login_class_name);
                Intent fbIntent = new Intent();
                // Targets the Facebook login component by explicit class name, passing the app id
                // as client_id and asking only for the email scope.
                fbIntent.setClassName(packageName, loginActivityName);
                fbIntent.putExtra("client_id", path);
                fbIntent.putExtra("scope", "email");
                try {
                    // Request code 100 routes the result to the native Facebook branch in
                    // onActivityResult.
                    startActivityForResult(fbIntent, 100);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    openWebView();
                    onLoginFailed();
                }
            }
        }
        // With no matching package, login falls back to the web view.
        if (!fbInstalled) {
            openWebView();
        }
    }

    private void showFacebookLoginFailed() {
        String alertMessage = getResources().getString(R.string.welvavio_facebook_login_failed);
        showAlert(alertMessage);
    }

    /**
     * One OK button with a null listener, so tapping it only dismisses the dialog and the screen
     * stays open.
     */
    private void showAlert(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        final String ok = getResources().getString(R.string.welvavio_ok);
        builder.setMessage(message);
        builder.setPositiveButton(ok, null);
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the Facebook app returning RESULT_CANCELED shows an alert and keeps this
        // screen, while any result code other than CANCELED or OK ends the login as failed.
        if (requestCode == 100) { // FB on mobile
            if (resultCode == Activity.RESULT_CANCELED) {
                showFacebookLoginFailed();
            } else if (resultCode == Activity.RESULT_OK) {
                // A successful result without an access_token is treated like a cancel, not like a
                // failure.
                String token = data.getStringExtra("access_token");
                if (token != null) {
                    loginWithFacebookToken(token);
                } else {
                    showFacebookLoginFailed();
                }
            } else {
                onLoginFailed();
            }
        } else if (requestCode == 101) { // Facebook login in webview
            // For the web view, result code 1 shows the alert, while RESULT_CANCELED (0) and every
            // other code fall through to onLoginFailed and close the screen.
            if (resultCode == Activity.RESULT_OK) {
                String token = data.getStringExtra("access_token");
                loginWithFacebookToken(token);
            } else if (resultCode == 1) {
                showFacebookLoginFailed();
            } else {
                onLoginFailed();
            }
        }
    }

    private void loginWithPassword(String password) {
        // JSONObject.quote escapes and wraps the password, so a"b is sent as {"password":"a\"b"}
        // and the body stays valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.format("{\"password\":%s}", JSONObject.quote(password)));
        // The login URL from Endpoints is a format template; the transaction id fills its
        // placeholder.
        String url = String.format(Endpoints.getLoginUrl(this), transactionId);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("Authorization", publicKey)
                .build();

        new LoginTask().execute(request);
    }

    private void loginWithFacebookToken(String token) {
        // Same quoting as the password body, under the facebook_token key.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.format("{\"facebook_token\":%s}", JSONObject.quote(token)));
        String url = String.format(Endpoints.getFacebookLoginUrl(this), transactionId);
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", publicKey)
                .post(body)
                .build();

        new LoginTask().execute(request);
    }

    /**
     * Shows the message on the password field and leaves the activity open so the user can retry.
     */
    private void showPasswordError(String error) {
        loginOverlay.setVisibility(View.GONE);
        passwordInput.setError(error);
    }

    private void showServerError(String error) {
        loginOverlay.setVisibility(View.GONE);
        showAlert(error);
    }

    /**
     * Notifies the singleton only if one exists, then always closes the activity.
     */
    private void onLoginFailed() {
        loginOverlay.setVisibility(View.GONE);
        Welvavio welvavio = Welvavio.get();
        if (welvavio != null) {
            welvavio.loginFail();
        }
        finish();
    }

    private void onLoginSuccess() {
        loginOverlay.setVisibility(View.GONE);
        Welvavio welvavio = Welvavio.get();
        if (welvavio != null) {
            welvavio.loginSuccess();
        }
        finish();
    }

    /**
     * Reached after logout completes; reports failure, then lets the default back handling run.
     */
    private void finishAndGoBack() {
        onLoginFailed();
        super.onBackPressed();
    }

    @SuppressWarnings("deprecation")
    private void clearCookies () {
        // From API 22 the cookie store is cleared and flushed directly; earlier versions sync
        // through CookieSyncManager around the removal.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Result is always null because the logout reply body is not parsed; an IOException is only
     * logged, so the activity still closes when the network fails.
     */
    private class LogoutTask extends AsyncTask<Request, Void, LoginResponse> {
        protected LoginResponse executeLogout(Request... requests) {
            Request request = requests[0];
            try {
                Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                response.body().toString();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected LoginResponse doInBackground(Request... requests) {
            return executeLogout(requests);
        }

        @Override
        protected void onPostExecute(LoginResponse loginResponse) {
            onLogoutComplete(loginResponse);
        }

        protected void onLogoutComplete(LoginResponse loginResponse) {
            finishAndGoBack();
        }
    }

    /**
     * Returns the parsed reply only for HTTP 200 or 400, with the status stored on it; any other
     * status or an IOException yields null, which the UI step treats as failure.
     */
    private class LoginTask extends AsyncTask<Request, Void, LoginResponse> {
        protected LoginResponse executeLogin(Request... requests) {
            Request request = requests[0];
            try {
                Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                String jsonStr = response.body().string();
                LoginResponse loginResponse = loginResponseAdapter.fromJson(jsonStr);
                if (response.code() == 200 || response.code() == 400) {
                    // The HTTP status is copied onto the parsed object so handleLoginResponse can
                    // switch on it.
                    loginResponse.setCode(response.code());
                    return loginResponse;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected LoginResponse doInBackground(Request... requests) {
            return executeLogin(requests);
        }

        @Override
        protected void onPostExecute(LoginResponse loginResponse) {
            handleLoginResponse(loginResponse);
        }

        /**
         * Runs on the UI thread. For a 400 the checks go in order: detail, first password message,
         * first non-field message, else failure; for example {"password":["Too short"]} shows "Too
         * short" on the field.
         */
        protected void handleLoginResponse(LoginResponse loginResponse) {
            if (loginResponse != null) {
                switch(loginResponse.getCode()) {
                    case 200: onLoginSuccess(); break;
                    case 400: {
                        String errorMessage = loginResponse.getDetail();
                        if (errorMessage != null) {
                            // Cookies are cleared only when the server sends a detail message,
                            // before that message is shown.
                            clearCookies();
                            showServerError(errorMessage);
                        } else if (loginResponse.getPassword() != null) {
                            showPasswordError(loginResponse.getPassword()[0]);
                        } else if (loginResponse.getNon_field_errors() != null) {
                            showPasswordError(loginResponse.getNon_field_errors()[0]);
                        } else {
                            onLoginFailed();
                        }
                        break;
                    }
                }
            } else {
                onLoginFailed();
            }
        }
    }

}
