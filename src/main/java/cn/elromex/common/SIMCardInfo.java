/*
 * Reads identity values from the Android telephony service and sorts the mobile carrier into one
 * of the ProvidersName_ strings. getProvidersName tries four sources in a fixed order: subscriber
 * id, registered network code, registered network name, then SIM operator code. The first one that
 * is not blank decides the result. If no source decides, isCanUseSim reports whether a card is
 * missing. The constructor keeps both the context and a TelephonyManager; getIMEI and
 * getNativePhoneNumber use the stored manager, while the other two methods fetch a fresh one from
 * a context on each call.
 */
package cn.elromex.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 电话卡信息程序
 */
public class SIMCardInfo
{
    /**
     * Each code is MCC 460 plus a two-digit MNC, as the comment in getProvidersName describes;
     * 46000, 46002 and 46007 all lead to the same result, so three constants map to one provider.
     */
    private static final String IMSI_46000 = "46000";
    private static final String IMSI_46001 = "46001";
    private static final String IMSI_46002 = "46002";
    private static final String IMSI_46003 = "46003";
    private static final String IMSI_46007 = "46007";

    private TelephonyManager telephonyManager = null;
    private Context context = null;
    /**
     * Values that getProvidersName can return; null is also possible, when a source is present but
     * matches none of the codes or names.
     */
    public static final String ProvidersName_CHINAMOBILE = "chinamobile";
    public static final String ProvidersName_CHINAUNICOM = "chinaunicom";
    public static final String ProvidersName_CT = "ct";
    public static final String ProvidersName_NoCard = "nocard";

    public SIMCardInfo(Context context)
    {
        super();
        // getSystemService is called here, so a non-null Context is required at construction, and
        // getIMEI and getNativePhoneNumber depend on this field.
        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        this.context = context;
    }

    public String getIMEI()
    {
        return telephonyManager.getDeviceId();
    }

    // 获取智能手机本机号码
    public String getNativePhoneNumber()
    {
        // Android may return null or an empty string when the number is not stored on the SIM.
        return telephonyManager.getLine1Number();
    }

    // 获取手机服务商信息
    public String getProvidersName()
    {
        // Stays null unless a branch below matches or the no-card check at the end sets it.
        String ProvidersName = null;
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null)
            {
                // IMSI号码：IMSI即国际移动用户识别码（International MobileSubscriber
                // Identification Number），储存在SIM卡中，可用于区别移动用户的有效信息。
                // IMSI由MCC、MNC组成，前3位是MCC（移动国家号码,中级为460），后两位是MNC(中国移动00/02/07,中国联通01,中国电信03),最后10位是MSIN。
                String IMSI = telephonyManager.getSubscriberId();
                // 当前注册网络的MCC+MNC
                String MCC_MNC = telephonyManager.getNetworkOperator();
                // 当前注册网络的运营商名字
                String carrierName_provider = telephonyManager.getNetworkOperatorName();
                // SIM卡运营商的MCC+MNC
                String simMCC_MNC = telephonyManager.getSimOperator();

                // Only the first non-blank source decides: an IMSI starting "46001" returns the
                // unicom constant, and the network values are never read, even if they would say
                // something else.
                if ((IMSI != null) && (IMSI.trim().length() > 0))
                {
                    IMSI=IMSI.trim();
                    // The subscriber id is longer than the five-character codes, so it is tested
                    // by prefix. The network and SIM codes below are compared whole.
                    if(IMSI.startsWith(IMSI_46000) || IMSI.startsWith(IMSI_46002) || IMSI.startsWith(IMSI_46007))
                    {
                        ProvidersName = ProvidersName_CHINAMOBILE;
                    }
                    else if(IMSI.startsWith(IMSI_46001))
                    {
                        ProvidersName = ProvidersName_CHINAUNICOM;
                    }
                    else if(IMSI.startsWith(IMSI_46003))
                    {
                        ProvidersName = ProvidersName_CT;
                    }
                    // Returning here, even with null, skips the SIM-state check at the end, so an
                    // IMSI with an unlisted prefix yields null and never the no-card constant.
                    return ProvidersName;
                }
                else if((MCC_MNC != null) && (MCC_MNC.trim().length() > 0))
                {
                    MCC_MNC=MCC_MNC.trim();
                    if(MCC_MNC.equals(IMSI_46000) || MCC_MNC.equals(IMSI_46002) || MCC_MNC.equals(IMSI_46007))
                    {
                        ProvidersName = ProvidersName_CHINAMOBILE;
                    }
                    else if(MCC_MNC.equals(IMSI_46001))
                    {
                        ProvidersName = ProvidersName_CHINAUNICOM;
                    }
                    else if(MCC_MNC.equals(IMSI_46003))
                    {
                        ProvidersName = ProvidersName_CT;
                    }
                    return ProvidersName;
                }else if((carrierName_provider != null) && (carrierName_provider.trim().length() > 0))
                {
                    carrierName_provider=carrierName_provider.trim();
                    // The trimmed name must match exactly, so any other spelling or language falls
                    // through and leaves the result null.
                    if(carrierName_provider.equals("中国移动") || carrierName_provider.equals("China Mobile"))
                    {
                        ProvidersName = ProvidersName_CHINAMOBILE;
                    }
                    else if(carrierName_provider.equals("中国联通") || carrierName_provider.equals("China Unicom"))
                    {
                        ProvidersName = ProvidersName_CHINAUNICOM;
                    }
                    else if(carrierName_provider.equals("中国电信"))
                    {
                        ProvidersName = ProvidersName_CT;
                    }
                    return ProvidersName;
                }else if((simMCC_MNC != null) && (simMCC_MNC.trim().length() > 0))
                {
                    simMCC_MNC=simMCC_MNC.trim();
                    // Reached only when IMSI, network code and network name are all null or blank.
                    if(simMCC_MNC.equals(IMSI_46000) || simMCC_MNC.equals(IMSI_46002) || simMCC_MNC.equals(IMSI_46007))
                    {
                        ProvidersName = ProvidersName_CHINAMOBILE;
                    }
                    else if(simMCC_MNC.equals(IMSI_46001))
                    {
                        ProvidersName = ProvidersName_CHINAUNICOM;
                    }
                    else if(simMCC_MNC.equals(IMSI_46003))
                    {
                        ProvidersName = ProvidersName_CT;
                    }
                    return ProvidersName;
                }
            }
        }
        catch (Exception e)
        {
            // An exception, such as a SecurityException from the subscriber-id call, is swallowed,
            // and control goes on to the SIM check below.
            e.printStackTrace();
        }

        // 无法识别运营商时，检查是否有可用的电话卡
        if(!isCanUseSim(context))
        {
            ProvidersName = ProvidersName_NoCard;
        }

        return ProvidersName;
    }

    /**
     * 检测电话卡是否可用
     */
    public boolean isCanUseSim(Context mContext)
    {
        boolean result = false;
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager)mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Only SIM_STATE_READY counts as usable, so an absent, locked or unknown card gives
            // false; the argument context is used instead of the stored field, and any exception
            // also gives false.
            result = TelephonyManager.SIM_STATE_READY == telephonyManager
                    .getSimState();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
