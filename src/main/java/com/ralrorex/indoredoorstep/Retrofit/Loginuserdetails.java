package com.ralrorex.indoredoorstep.Retrofit;

/**
 * Reply of Login, of the same form as the reply of Registration.
 */
public class Loginuserdetails extends UserDetails {
}
