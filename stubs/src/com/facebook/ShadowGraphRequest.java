/*
 * Stand-in for Facebook's Graph API, behind the served Facebook SDK's GraphRequest. On a device
 * executeAndWait sends the request to Facebook's servers. On the JVM (Robolectric) this shadow
 * answers it for the account that the access token was given to by the login stand-in
 * (com.facebook.login.ShadowLoginManager): "me" with the asked fields of id, email and picture
 * (picture.data.url); a token the login did not give answers the Graph API's invalid-token error,
 * any other path an unknown-path error. Register it in robolectric.properties (shadows=...).
 */
package com.facebook;

import com.facebook.login.ShadowLoginManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = GraphRequest.class, isInAndroidSdk = false)
public class ShadowGraphRequest {

    @RealObject
    private GraphRequest request;

    @Implementation
    protected GraphResponse executeAndWait() {
        AccessToken token = request.getAccessToken();
        ShadowLoginManager.Account account = ShadowLoginManager.accountOf(token == null ? null : token.getToken());
        if (account == null) {
            return new GraphResponse(request, null, new FacebookRequestError(190, "OAuthException", "Invalid OAuth access token."));
        }
        if (!"me".equals(request.getGraphPath())) {
            return new GraphResponse(request, null, new FacebookRequestError(2500, "OAuthException", "Unknown path components: /" + request.getGraphPath()));
        }
        // With no fields asked, only id is answered; the Graph API also gives the name of "me" by
        // default.
        String fields = request.getParameters().getString("fields", "id");
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim().split("[.{]")[0];
                if (name.equals("id")) me.put("id", account.id);
                if (name.equals("email") && account.email != null) me.put("email", account.email);
                if (name.equals("picture")) me.put("picture", new JSONObject().put("data", new JSONObject().put("url", account.pictureUrl)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new GraphResponse(request, null, me.toString(), me);
    }
}
