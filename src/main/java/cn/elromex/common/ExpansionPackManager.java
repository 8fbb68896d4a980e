/*
 * Checks whether any of the given package names appears among the packages that PermissionUtil
 * reports for the stored context.
 */
package cn.elromex.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class ExpansionPackManager {

	private Context context = null;
	private String action = null;
	
	public ExpansionPackManager(Context context, String action) {
		this.context = context;
		this.action = action;
	}
	
	public List<PackageInfo> getExpansionPack(String permission) {
		
		PermissionUtil pu = new PermissionUtil(context);
		
		return pu.getPackageInfos();
	}
	
	public boolean isInstall(String permission, String... pkNames) {
		List<String> list = Arrays.asList(pkNames);
		List<PackageInfo> piList = getExpansionPack(permission);
		// Returns true at the first listed name found. An empty name list, or no reported
		// packages, gives false.
		for(PackageInfo pi : piList) {
			Log.i("PackageInfo", pi.packageName);
			if(list.contains(pi.packageName)) {
				return true;
			}
		}
		
		return false;
	}
}
