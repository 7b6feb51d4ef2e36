/*
 * Declares two shared c_2 constants for the two availability queries, each built from a
 * feature-name string and the value 1L.
 */
package webauthn;

import m7.c_2;

/**
 * Features for the platform authenticator availability queries.
 */
public abstract class PlatformAuthenticatorFeatures {
  public static final c_2 userVerifyingPlatformAuthenticatorAvailableForCredential =
      new c_2("is_user_verifying_platform_authenticator_available_for_credential", 1L);

  public static final c_2 userVerifyingPlatformAuthenticatorAvailable =
      new c_2("is_user_verifying_platform_authenticator_available", 1L);
}
