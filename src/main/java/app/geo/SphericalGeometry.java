package app.geo;

import com.google.android.gms.maps.model.LatLng;

public class SphericalGeometry {

  // Mean earth radius in meters.
  private static final double EARTH_RADIUS = 6371009;

  // Point reached from the start after the given distance (meters) along the given heading (degrees).
  public static LatLng computeOffset(LatLng from, double distance, double heading) {
    // Converts meters to an angle in radians on the sphere, so 6371009 m becomes 1 radian.
    distance /= EARTH_RADIUS;
    heading = Math.toRadians(heading);
    double fromLatRadians = Math.toRadians(from.latitude);
    double fromLngRadians = Math.toRadians(from.longitude);
    double cosDistance = Math.cos(distance);
    double sinDistance = Math.sin(distance);
    double sinFromLat = Math.sin(fromLatRadians);
    double sinDistanceCosFromLat = sinDistance * Math.cos(fromLatRadians);
    double sinLat = cosDistance * sinFromLat + Math.cos(heading) * sinDistanceCosFromLat;
    // atan2 keeps the longitude change in the right quadrant. The sum with the start longitude is
    // not wrapped into -180..180 here.
    double lng2 = Math.atan2(
            sinDistanceCosFromLat * Math.sin(heading),
            cosDistance - sinFromLat * sinLat);
    return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLngRadians + lng2));
  }

}
