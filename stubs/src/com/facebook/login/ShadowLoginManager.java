/*
 * Stand-in for Facebook's login service, behind the served Facebook SDK's LoginManager. On a device
 * logInWithReadPermissions opens Facebook's login screen, which needs Facebook's servers; its
 * answer comes back to the fragment as an activity result, which the fragment hands to its
 * CallbackManager, and the SDK then calls the FacebookCallback registered for the login. On the
 * JVM (Robolectric) this shadow is that login screen: no screen opens, and on the main thread the
 * fragment gets the activity result for the SDK's login request code. Signed in to the account a
 * run chose with setAccount, the result carries a new access token for that account with the asked
 * permissions granted; with no account chosen the login is backed out of (RESULT_CANCELED). Reading
 * that result, the login sets the SDK's current access token and answers onSuccess with it, or
 * answers onCancel. ShadowGraphRequest answers for the accounts by their tokens. Registering the
 * callback stays the SDK's own. Register it in robolectric.properties (shadows=...).
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@Implements(value = LoginManager.class, isInAndroidSdk = false)
public class ShadowLoginManager {

    private static final String EXTRA_TOKEN = "stand-in.facebook.token";
    private static final String EXTRA_PERMISSIONS = "stand-in.facebook.permissions";
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A Facebook account: what the Graph API tells of it. */
    public static final class Account {
        public final String id, email, pictureUrl;

        Account(String id, String email, String pictureUrl) {
            this.id = id;
            this.email = email;
            this.pictureUrl = pictureUrl;
        }
    }

    private static volatile Account chosen;
    private static final Map<String, Account> TOKENS = new ConcurrentHashMap<>();

    /** The account signed in on Facebook's login screen from now on; null: none (logins are cancelled). */
    public static void setAccount(String id, String email, String pictureUrl) {
        chosen = id == null ? null : new Account(id, email, pictureUrl);
    }

    /** The account a token was given for, or null. */
    public static Account accountOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    @Implementation
    protected void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        final Account account = chosen;
        final Intent data;
        if (account == null) {
            data = null;
        } else {
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, account);
            data = new Intent().putExtra(EXTRA_TOKEN, token)
                    .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        }
        final int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode,
                data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data));
    }

    @Implementation
    protected boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        Account account = resultCode == Activity.RESULT_OK && data != null ? accountOf(data.getStringExtra(EXTRA_TOKEN)) : null;
        if (account == null) {
            if (callback != null) callback.onCancel();
            return true;
        }
        long now = System.currentTimeMillis();
        ArrayList<String> permissions = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
        // Every asked permission is granted and none is declined; on Facebook's login screen a
        // user can decline permissions, and LoginResult then lists them as denied.
        AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), FacebookSdk.getApplicationId(),
                account.id, permissions, Collections.<String>emptyList(), Collections.<String>emptyList(),
                AccessTokenSource.WEB_VIEW, new Date(now + 60 * DAY), new Date(now), new Date(now + 90 * DAY));
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), Collections.<String>emptySet()));
        }
        return true;
    }
}
