/*
 * Wraps the JSON object found under the key location, which Gson parses into an AddressLocation.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressLocationResponse(@SerializedName("location")
                              @Expose
                              var location: AddressLocation)
