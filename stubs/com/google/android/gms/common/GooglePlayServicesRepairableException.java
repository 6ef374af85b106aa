// Stand-in for the Play services exception.
package com.google.android.gms.common;

/**
 * Lacks the Play services class's status code and repair intent.
 */
public class GooglePlayServicesRepairableException extends Exception
{
}
