package unnamed;

/**
 * The third-party sign-in platforms of the login screen. No sign-in service is in this build, so
 * none is offered.
 */
public enum LoginPlatform {
}
