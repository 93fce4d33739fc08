// Stand-in for TalkingData's game analytics account: keeps the account id.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    private static String accountId;

    public static void setAccount(String accountId) {
        TDGAAccount.accountId = accountId;
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
    }
}
