/*
 * Holds one shared static Retrofit field, which this class never assigns.
 */
package app.api;

import retrofit2.Retrofit;

public class ApiClient {

    public static Retrofit retrofit;
}
