/*
 * Checks the token a RequestGeneric carries: decoding it as Base64 must give 64 lowercase hex
 * characters, the hex length of a SHA-256 digest, and two instances built in one run must carry
 * equal tokens.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily token every request carries, which the backend checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestGenericTest {

    @Test
    public void theTokenIsTheBase64OfAHexSha256AndTheSameForRequestsOfOneDay() {
        String token = new RequestGeneric().getToken();
        String digest = new String(Base64.decode(token, Base64.NO_WRAP));
        // The decoded text doubles as the failure message, so a mismatch shows what was decoded.
        assertTrue(digest, digest.matches("[0-9a-f]{64}"));
        assertEquals(token, new RequestGeneric().getToken());
    }
}
