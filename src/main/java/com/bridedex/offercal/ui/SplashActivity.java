/*
 * Collects device and app details at launch and sends them to the backend as a PUT with a JSON
 * body, addressed by a derived device id. It also parses the local version from the package's
 * version name. After a fixed delay of two seconds it posts LoadConfigTask with that local
 * version. The request and the delayed task are independent, so the task is scheduled whatever the
 * request's outcome.
 */
package com.bridedex.offercal.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.volley.Request;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Device;
import com.bridedex.offercal.model.Version;
import com.bridedex.offercal.net.GsonRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	/**
	 * Reads the four octets starting from the low byte, the order in which WifiInfo packs its
	 * address. For example, 0x0100A8C0 yields 192.168.0.1.
	 */
	public static String formatIpAddress(long ipAddress) {
		return String.valueOf(ipAddress & 0xFF) + "." +
				((ipAddress >> 8) & 0xFF) + "." +
				((ipAddress >> 16) & 0xFF) + "." +
				((ipAddress >> 24) & 0xFF);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		Device device = new Device();
		Version version = new Version();

		//Get device info and set UUID
		final TelephonyManager tm = (TelephonyManager) this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Each identifier falls back to "default" when the system returns null, so the hash calls
		// below get a string.
		tmDevice = tm.getDeviceId() == null ? "default" : tm.getDeviceId();//获取设备ID(在GSM下是IMEI)
		tmSerial = tm.getSimSerialNumber() == null ? "default" : tm.getSimSerialNumber();//获取SIM卡序列号
		androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null ?
				"default" : Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);//获取系统属性
		// The UUID's high 64 bits are the Android ID's hash. The low 64 bits OR the device-ID
		// hash, shifted into the upper 32 bits, with the SIM serial hash.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		// The upper-cased form is reused as the last path segment of the PUT URL.
		device.deviceIdentifier = deviceUuid.toString().toUpperCase();

		//Get app version info
		try {
			PackageManager packageManager = getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			device.appVersion = packageInfo.versionName;
			// Expects at least three dot-separated numeric parts. For example, "1.3.5" gives major
			// 1, minor 3 and maintenance 5, while the whole string is stored as appLastestVersion.
			String[] versions = packageInfo.versionName.split("\\.");
			version.appLastestVersion = packageInfo.versionName;
			version.appMajorVersion = Integer.parseInt(versions[0]);
			version.appMinorVersion = Integer.parseInt(versions[1]);
			version.appMaintenanceVersion = Integer.parseInt(versions[2]);
			// Package names ending in "debug" get a "_Debug" build label and channel "debug".
			// Release builds read the channel from the application's meta-data.
			if (packageInfo.packageName.endsWith("debug")) {
				device.appBuild = packageInfo.versionName + "_Debug";
				device.channelName = "debug";
			}
			else {
				device.appBuild = packageInfo.versionName + "_release";
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
						getPackageName(), PackageManager.GET_META_DATA);
				device.channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
			}
		} catch (PackageManager.NameNotFoundException e) {
			// On a failed lookup the trace is printed and the version and build fields are left
			// unset by this block.
			e.printStackTrace();
		}
		device.osName = "Android OS";
		device.osVersion = Build.VERSION.RELEASE;
		device.deviceModel = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.PRODUCT;

		//Get network info
		WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// The MAC and IP fields stay unset when there is no WifiManager or no connection info.
		WifiInfo wi = wm == null ? null : wm.getConnectionInfo();
		if (wi != null) {
			device.deviceMacAddress = wi.getMacAddress();
			device.ipAddress = formatIpAddress(wi.getIpAddress());
		}

		//Get language info
		device.language = Locale.getDefault().getLanguage() == null ? "default" :
				Locale.getDefault().getLanguage();
		device.locale = Locale.getDefault().getCountry() == null ? "default" :
				Locale.getDefault().getCountry();
		device.type = "device";
		// Copies the device fields into a string map, which becomes the JSON request body.
		Map<String, String> deviceInfo = new HashMap<>();
		deviceInfo.put("deviceIdentifier", device.deviceIdentifier);
		deviceInfo.put("appVersion", device.appVersion);
		deviceInfo.put("appBuild", device.appBuild);
		deviceInfo.put("osName", device.osName);
		deviceInfo.put("osVersion", device.osVersion);
		deviceInfo.put("deviceMacAddress", device.deviceMacAddress);
		deviceInfo.put("deviceModel", device.deviceModel);
		deviceInfo.put("ipAddress", device.ipAddress);
		deviceInfo.put("language", device.language);
		deviceInfo.put("locale", device.locale);
		deviceInfo.put("type", device.type);
		JSONObject deviceInfoJson = new JSONObject(deviceInfo);

		Map<String, String> headers = new HashMap<>();
		// The same content type is sent both as a header and as the body content-type argument.
		headers.put("Content-Type", "application/json; charset=utf-8");
		GsonRequest<Device> deviceRequest = new GsonRequest<>(
				Request.Method.PUT,
				"https://api.app-backend.example/core/v1/devices/" + device.deviceIdentifier,
				Device.class,
				headers,
				null,
				deviceInfoJson.toString(),
				"application/json; charset=utf-8",
				new DeviceResponseListener(this),
				new SplashErrorListener(this));
		// Queued through the inherited addRequest. Both listeners receive this activity.
		addRequest(deviceRequest); // fire device info request

		Handler handler = new Handler();
		// The Handler is bound to this thread's looper. LoadConfigTask runs about 2000 ms later
		// and carries the locally parsed version.
		handler.postDelayed(new LoadConfigTask(this, version), 2000);
	}
}
