/*
 * Lists installed packages, then re-queries each one with GET_PERMISSIONS so its permission data
 * is filled in. A package whose second lookup throws keeps its entry from the first query.
 */
package cn.elromex.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PermissionUtil {
	Context context = null;
	PackageManager packageManager = null;

	public PermissionUtil(Context context) {
		this.context = context;
		packageManager = context.getPackageManager();
	}

	public List<PackageInfo> getPackageInfos() {
		List<PackageInfo> packages = packageManager.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			try {
				packages.set(
						i,
						packageManager.getPackageInfo(packages.get(i).packageName,
								PackageManager.GET_PERMISSIONS));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return packages;
	}
}
