package app.auth.jwt

import android.util.Base64
import auth.JwtDecoder
import com.google.gson.Gson
import com.gartara.data.entity.jwt.JwtClaimsResponse
import com.gartara.domain.entity.jwt.JwtClaims

class JwtClaimsParser(
    private val gson: Gson,
) : JwtDecoder {

    private fun decodeBase64(base64: String): String {
        val bytes = Base64.decode(base64, Base64.URL_SAFE)
        return String(bytes, Charsets.UTF_8)
    }

    override fun decode(token: String): JwtClaims {
        // A token with no dot throws IndexOutOfBoundsException here.
        val payload = token.split('.')[1]
        val json = decodeBase64(payload)
        val response = gson.fromJson(json, JwtClaimsResponse::class.java)
        return response.toDomain()
    }
}
