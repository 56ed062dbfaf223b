// Stand-in for the Welvavio SDK's login answer (cz.welvavio.sdk.model.LoginResponse, not served): read by Moshi from
// the body of a login request; LoginActivity sets the HTTP code and reads the error fields of a 400 answer.
package cz.welvavio.sdk.model;

public class LoginResponse {
    private transient int code;
    private String detail;
    private String[] password;
    private String[] non_field_errors;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public String[] getPassword() {
        return password;
    }

    public String[] getNon_field_errors() {
        return non_field_errors;
    }
}
