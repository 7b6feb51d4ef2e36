/*
 * Checks that the two platform authenticator features imported from PlatformAuthenticatorFeatures
 * carry exactly these snake_case names.
 */
package webauthn;

import static org.junit.Assert.*;
import static webauthn.PlatformAuthenticatorFeatures.*;

import org.junit.Test;

public class PlatformAuthenticatorFeaturesTest {
    @Test
    public void twoFeatures() {
        // The name field is compared exactly, so any change to a feature's string breaks this
        // test.
        assertEquals("is_user_verifying_platform_authenticator_available", userVerifyingPlatformAuthenticatorAvailable.name);
        assertEquals("is_user_verifying_platform_authenticator_available_for_credential",
                userVerifyingPlatformAuthenticatorAvailableForCredential.name);
    }
}
