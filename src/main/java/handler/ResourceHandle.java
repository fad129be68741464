package handler;

import org.json.JSONObject;

/** Reply to an operator-logo request (STMSG.LOGO, Base64 image). */
public interface ResourceHandle {
    void handleLogoResponse(JSONObject response) throws java.io.IOException;
}
