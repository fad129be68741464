package com.elnolio;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/** The phone's Play services and Play store, which Robolectric lacks (named in robolectric.properties). */
public final class PhoneShadows {
	/** Fused location: the current and last location are the phone's last GPS fix (set through Robolectric's LocationManager). */
	@Implements(LocationServices.class)
	public static class Location {
		@Implementation
		protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
			return client(activity);
		}

		@Implementation
		protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
			return client(context);
		}

		static FusedLocationProviderClient client(Context context) {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(), new Class<?>[] {FusedLocationProviderClient.class},
					(proxy, method, args) -> method.getName().startsWith("get") && method.getName().endsWith("Location")
							? Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)) : Tasks.forResult(null));
		}
	}

	/** The Play store's in-app updates: the Play Core library's own fake, offering availableVersion when a test sets it (0: none). */
	@Implements(AppUpdateManagerFactory.class)
	public static class Update {
		static FakeAppUpdateManager fake;
		static int availableVersion;

		@Implementation
		protected static AppUpdateManager create(Context context) {
			fake = new FakeAppUpdateManager(context);
			if (availableVersion > 0) fake.setUpdateAvailable(availableVersion);
			return fake;
		}
	}

	/** The Play store's in-app review: the Play Core library's own fake. */
	@Implements(ReviewManagerFactory.class)
	public static class Review {
		@Implementation
		protected static ReviewManager create(Context context) {
			return new FakeReviewManager(context);
		}
	}
}
