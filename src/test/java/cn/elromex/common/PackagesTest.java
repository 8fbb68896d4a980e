/*
 * Before each test, installs one fake package with the INTERNET permission into Robolectric's
 * package manager. The tests then check that PackageManager_Util and ExpansionPackManager find it
 * only by its full name, and that PermissionUtil lists it with its requested permissions.
 */
package cn.elromex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Installed packages, with their permissions, and expansion packs by name. */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
	private static final String PACK = "com.example.expansion";
	private Context context;

	@Before
	public void install() {
		context = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = PACK;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PACK;
		info.requestedPermissions = new String[] { Manifest.permission.INTERNET };
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	@Test
	public void installedPackagesAreFoundByExactName() {
		assertTrue(PackageManager_Util.isInstall(context, PACK));
		// A prefix of the package name doesn't count as installed.
		assertFalse(PackageManager_Util.isInstall(context, "com.example"));
		ExpansionPackManager packs = new ExpansionPackManager(context, "action");
		// True when any of the listed names is installed; with no names at all it gives false.
		assertTrue(packs.isInstall(Manifest.permission.INTERNET, "com.example.other", PACK));
		assertFalse(packs.isInstall(Manifest.permission.INTERNET, "com.example.other"));
		assertFalse(packs.isInstall(Manifest.permission.INTERNET));
	}

	@Test
	public void permissionUtilGivesEachPackageWithItsPermissions() {
		for (PackageInfo info : new PermissionUtil(context).getPackageInfos()) {
			if (info.packageName.equals(PACK)) {
				assertArrayEquals(new String[] { Manifest.permission.INTERNET }, info.requestedPermissions);
				// Returns as soon as the package turns up; finishing the loop without it fails the
				// test.
				return;
			}
		}
		assertTrue("the package is listed", false);
	}
}
