// Stand-in for the Xiaomi ad mediation SDK's error report.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String externalErrorCode;
    public String errorMessage;
}
