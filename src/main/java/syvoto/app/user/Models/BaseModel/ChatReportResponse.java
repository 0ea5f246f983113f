/*
 * Gson fills only the envelope of the report answer: success and user_message.
 */
package syvoto.app.user.Models.BaseModel;

public class ChatReportResponse {

    private int success;
    private String user_message;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }
}
