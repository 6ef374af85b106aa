// Stand-in for Google Play services' advertising ID client, which answers only on a device.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient
{
  public static Info      s_info;
  public static Exception s_failure;

  /**
   * Ignores aContext and throws s_failure if set, else returns s_info or a random unlimited id;
   * Play services instead queries the device.
   */
  public static Info getAdvertisingIdInfo(Context aContext) throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException
  {
    if( s_failure instanceof IOException e ) throw e;
    if( s_failure instanceof GooglePlayServicesNotAvailableException e ) throw e;
    if( s_failure instanceof GooglePlayServicesRepairableException e ) throw e;
    return s_info != null ? s_info : new Info( UUID.randomUUID().toString(), false );
  }

  public static class Info
  {
    private final String  m_id;
    private final boolean m_limitAdTracking;

    public Info(String aId, boolean aLimitAdTracking)
    {
      m_id = aId;
      m_limitAdTracking = aLimitAdTracking;
    }

    public String getId()
    {
      return m_id;
    }

    public boolean isLimitAdTrackingEnabled()
    {
      return m_limitAdTracking;
    }
  }
}
