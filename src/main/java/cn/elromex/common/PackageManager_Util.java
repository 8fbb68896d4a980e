/*
 * Reports whether a package is installed by scanning every installed package's name for an exact,
 * case-sensitive match with the given one.
 */
package cn.elromex.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageManager_Util {

	public static List<PackageInfo> getResolveInfo(Context context) {
		PackageManager pm = context.getPackageManager();
		return pm.getInstalledPackages(0);
	}

	public static boolean isInstall(Context context, String packageName) {
		for (PackageInfo pinfo : getResolveInfo(context)) {
			if (pinfo.packageName != null
					&& pinfo.packageName.compareTo(packageName) == 0)
				return true;
		}
		return false;
	}
}
