/*
 * Shows one address on a map. The address comes from the launching intent and the repository
 * geocodes it. A marker and a camera move are placed once both the map and the coordinates have
 * arrived. These arrive through two separate asynchronous callbacks in either order, so each
 * callback stores its half in a field and then calls pinLocation. A failed lookup shows a toast
 * and leaves the map without a pin.
 */
package def.mamba.com.printer.ui.activities

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import def.mamba.com.printer.R
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.fragments.OrderListFragment

import javax.inject.Inject

class GoogleMapsActivity : BaseActivity(), HasSupportFragmentInjector, OnMapReadyCallback {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var repo: OrderRepository

    private var map: GoogleMap? = null
    private var location: LatLng? = null

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before any
        // fragments restored by the superclass ask for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_google_maps)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // A missing extra becomes an empty string, so the lookup is still made and its outcome
        // still comes back through onSuccess or onError.
        repo.pinAddressLoc(intent.getStringExtra(OrderListFragment.BDL_ADDLOCATION) ?: "", object : OrderRepository.AddressLocationCallback {
            override fun onSuccess(lat: Double, lng: Double) {
                location = LatLng(lat, lng)
                pinLocation()
            }

            override fun onError() {
                Toast.makeText(this@GoogleMapsActivity, R.string.maps_address_not_found, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        pinLocation()
    }

    // Pins the geocoded address once both the map and the location are there
    private fun pinLocation() {
        // The first callback to arrive stops here, or at the null map calls below. The second one
        // adds the marker.
        val latLng = location ?: return
        map?.addMarker(MarkerOptions().position(latLng))
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }
}
