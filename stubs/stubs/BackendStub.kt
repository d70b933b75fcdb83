// Stand-in for the home backend that the library talks to (a server we don't have): an in-memory
// HTTP server on this machine's loopback serving every path of app/network/api/*Api.kt. It keeps
// accounts by e-mail, prints each verification code (its stand-in for the mail), issues and checks
// tokens, and keeps profiles, avatars (with placeholder images it draws), games, game data and
// texts per language.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendStub(port: Int = DEFAULT_PORT, private val accessTokenMillis: Long = 15 * 60_000L) {
    private class Account(val id: String, val email: String, var newsletterAllowed: Boolean, val createdAt: String)
    private class Profile(val id: String, val accountId: String, var name: String, val shortId: String, var avatar: String)
    private class Token(val accountId: String, var verified: Boolean, var expiresAt: Long)
    private class Pending(val code: String, val accessToken: String)
    private class Stored(val key: String, val type: String, val data: String, val access: Int)
    private class HttpError(val status: Int, message: String) : Exception(message)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl = "http://localhost:${server.address.port}/"
    private val random = SecureRandom()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val profiles = ConcurrentHashMap<String, Profile>()
    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val pending = ConcurrentHashMap<String, Pending>()
    private val gameData = ConcurrentHashMap<String, Stored>()
    private val connected = ConcurrentHashMap<String, MutableSet<String>>()
    private val avatarColours = mapOf("fox" to 0xFFE07A2F.toInt(), "owl" to 0xFF5A6FB0.toInt(), "frog" to 0xFF4CA64C.toInt())

    // The listed avatars; the image of one taken off the list is still served.
    private val avatars = avatarColours.toList().toMutableList()
    private val games = listOf(
        Triple("puzzle", "Puzzle Garden", "com.talrira.puzzle"),
        Triple("racer", "Tiny Racer", "com.talrira.racer")
    )
    private val startedAt = System.currentTimeMillis()

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: HttpError) {
                respond(exchange, e.status, buildJsonObject { put("message", e.message) })
            } catch (e: Exception) {
                respond(exchange, 400, buildJsonObject { put("message", e.toString()) })
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /**
     * The last code sent to this e-mail: what the player would read in the mail.
     */
    fun codeFor(email: String): String? = pending[email]?.code

    /**
     * Lets every access token run out, as time would.
     */
    fun expireAccessTokens() = accessTokens.values.forEach { it.expiresAt = 0 }

    fun revokeRefreshTokens() = refreshTokens.clear()

    fun removeAvatar(id: String) = synchronized(avatars) { avatars.removeIf { it.first == id } }

    fun removeProfile(email: String) = profiles.values.removeIf { it.accountId == accounts.getValue(email).id }

    fun accountExists(email: String) = accounts.containsKey(email)

    fun profileOf(email: String): Pair<String, String>? =
        accounts[email]?.let { account -> profiles.values.find { it.accountId == account.id } }?.let { it.name to it.avatar }

    fun connectGame(email: String, gameId: String) {
        val profile = profiles.values.first { it.accountId == accounts.getValue(email).id }
        connected.getOrPut(profile.id) { mutableSetOf() }.add(gameId)
    }

    fun storedData(profileId: String, gameId: String, key: String, access: Int): String? =
        gameData["$profileId/$gameId/$access/$key"]?.data

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }
        val method = exchange.requestMethod
        when {
            method == "POST" && path == "login" -> {
                val account = accounts[body().string("email")] ?: throw HttpError(404, "No such account")
                respond(exchange, 200, signInResponse(account))
            }
            method == "POST" && path == "register" -> {
                val request = body()
                val email = request.string("email")
                if (accounts.containsKey(email)) throw HttpError(409, "Account exists")
                val account = Account(UUID.randomUUID().toString(), email, request["newsletterAllowed"]!!.jsonPrimitive.boolean, now())
                accounts[email] = account
                val profileId = UUID.randomUUID().toString()
                profiles[profileId] = Profile(profileId, account.id, "Player", profileId.take(6), "")
                respond(exchange, 200, signInResponse(account))
            }
            method == "POST" && (path == "login/verify" || path == "register/verify") -> {
                val request = body()
                val email = request.string("email")
                val waiting = pending[email] ?: throw HttpError(404, "No code sent")
                if (waiting.code != request.string("code")) throw HttpError(403, "Wrong code")
                pending.remove(email)
                accessTokens[waiting.accessToken]?.verified = true
                respond(exchange, 200, null)
            }
            method == "POST" && path == "token" -> {
                val accountId = refreshTokens.remove(body().string("refreshToken")) ?: throw HttpError(401, "Refresh refused")
                respond(exchange, 200, credentials(accountId, verified = true))
            }
            method == "GET" && path == "avatars" -> respond(exchange, 200, buildJsonArray {
                synchronized(avatars) { avatars.forEach { add(avatarJson(it.first)) } }
            })
            method == "GET" && path.startsWith("images/") -> image(exchange, path.removePrefix("images/").removeSuffix(".png"))
            method == "GET" && path == "games" -> respond(exchange, 200, buildJsonArray {
                games.forEach { (id, name, packageName) ->
                    add(buildJsonObject {
                        put("id", id); put("name", name); put("packageName", packageName)
                        put("image", imageJson("game_$id"))
                    })
                }
            })
            method == "GET" && path == "localizations" -> texts(exchange, query, LocalisationTexts.common)
            method == "GET" && path == "localizations/games" -> texts(exchange, query, LocalisationTexts.games[query["gameId"]] ?: emptyMap())
            else -> authorised(exchange, method, path, query, body)
        }
    }

    private fun authorised(exchange: HttpExchange, method: String, path: String, query: Map<String, String>, body: () -> JsonObject) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
        if (token == null || !token.verified || token.expiresAt < System.currentTimeMillis()) {
            throw HttpError(401, "Not authorised")
        }
        val account = accounts.values.find { it.id == token.accountId } ?: throw HttpError(401, "No account")
        val profile = profiles.values.find { it.accountId == account.id }
        when {
            method == "GET" && path == "home" -> respond(exchange, 200, profileJson(profile ?: throw HttpError(404, "No profile")))
            method == "POST" && path == "account/newsletterAllowed" -> {
                account.newsletterAllowed = body()["newsletterAllowed"]!!.jsonPrimitive.boolean
                respond(exchange, 200, null)
            }
            method == "POST" && path == "account/deactivate" -> {
                accounts.remove(account.email)
                profiles.values.removeIf { it.accountId == account.id }
                accessTokens.values.removeIf { it.accountId == account.id }
                refreshTokens.values.removeIf { it == account.id }
                respond(exchange, 200, null)
            }
            method == "POST" && path == "account/profile/avatar" -> {
                val avatarId = body().string("avatarId")
                if (synchronized(avatars) { avatars.none { it.first == avatarId } }) throw HttpError(404, "No such avatar")
                (profile ?: throw HttpError(404, "No profile")).avatar = avatarId
                respond(exchange, 200, null)
            }
            method == "POST" && path == "account/profile/name" -> {
                val name = body().string("name").trim()
                if (name.isEmpty()) throw HttpError(400, "Empty name")
                (profile ?: throw HttpError(404, "No profile")).name = name
                respond(exchange, 200, null)
            }
            method == "POST" && path == "data" -> {
                val request = body()
                val profileId = request.string("profileId")
                if (profileId != profile?.id) throw HttpError(403, "Not this account's profile")
                val key = request.string("key")
                if (key.isEmpty()) throw HttpError(400, "Empty key")
                val access = request["access"]!!.jsonPrimitive.int
                gameData["$profileId/${request.string("gameId")}/$access/$key"] =
                    Stored(key, request.string("type"), request.string("data"), access)
                respond(exchange, 200, null)
            }
            method == "GET" && (path == "data" || path == "data/all") -> {
                val profileId = query.getValue("profileId")
                if (profileId != profile?.id) throw HttpError(403, "Not this account's profile")
                val gameId = query.getValue("gameId")
                val access = query.getValue("access").toInt()
                val items = gameData.entries
                    .filter { it.key.startsWith("$profileId/$gameId/") && it.value.access and access != 0 }
                    .map { it.value }
                if (path == "data/all") {
                    respond(exchange, 200, JsonArray(items.map { dataJson(profileId, gameId, it) }))
                } else {
                    val item = items.find { it.key == query["key"] } ?: throw HttpError(404, "No such data")
                    respond(exchange, 200, dataJson(profileId, gameId, item))
                }
            }
            else -> throw HttpError(404, "No such path")
        }
    }

    private fun signInResponse(account: Account): JsonObject {
        val code = (random.nextInt(900_000) + 100_000).toString()
        val credentials = credentials(account.id, verified = false)
        pending[account.email] = Pending(code, credentials.string("accessToken"))
        println("FSHome backend stand-in: verification code for ${account.email}: $code")
        return buildJsonObject {
            put("account", buildJsonObject {
                put("id", account.id); put("email", account.email); put("newsletterAllowed", account.newsletterAllowed)
                put("createdAt", account.createdAt); put("updatedAt", now())
            })
            put("profiles", JsonArray(profiles.values.filter { it.accountId == account.id }.map(::profileJson)))
            put("credentials", credentials)
        }
    }

    private fun credentials(accountId: String, verified: Boolean): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = Token(accountId, verified, System.currentTimeMillis() + accessTokenMillis)
        refreshTokens[refresh] = accountId
        return buildJsonObject { put("accessToken", access); put("refreshToken", refresh) }
    }

    private fun profileJson(profile: Profile) = buildJsonObject {
        put("id", profile.id); put("accountId", profile.accountId); put("name", profile.name)
        put("shortId", profile.shortId); put("avatar", profile.avatar)
        put("connectedGames", JsonArray(connected[profile.id].orEmpty().map { id ->
            buildJsonObject { put("id", id); put("name", games.find { it.first == id }?.second ?: id) }
        }))
    }

    private fun avatarJson(id: String) = buildJsonObject { put("id", id); put("image", imageJson("avatar_$id")) }

    private fun imageJson(name: String) = buildJsonObject {
        put("filename", "$name.png"); put("uri", "${baseUrl}images/$name.png"); put("updatedAt", STAMP)
    }

    private fun dataJson(profileId: String, gameId: String, item: Stored) = buildJsonObject {
        put("profileId", profileId); put("gameId", gameId); put("key", item.key)
        put("type", item.type); put("data", item.data); put("access", item.access)
    }

    /**
     * The texts of the request's language (English where there are none); none when the caller
     * holds them since they last changed.
     */
    private fun texts(exchange: HttpExchange, query: Map<String, String>, byLanguage: Map<String, Map<String, String>>) {
        val language = exchange.requestHeaders.getFirst("Accept-Language")?.takeIf { it in byLanguage } ?: "en"
        val since = query["receiveTimestamp"]?.toLongOrNull() ?: 0L
        respond(exchange, 200, buildJsonObject {
            put("createdAt", startedAt.toString())
            put("updatedAt", startedAt.toString())
            if (since < startedAt) put("texts", JsonObject(byLanguage[language].orEmpty().mapValues { JsonPrimitive(it.value) }))
        })
    }

    /**
     * A plain placeholder: a square of one colour for each avatar or game.
     */
    private fun image(exchange: HttpExchange, name: String) {
        val colour = avatarColours[name.removePrefix("avatar_")]
            ?: games.indexOfFirst { "game_${it.first}" == name }.takeIf { it >= 0 }?.let { 0xFF305070.toInt() + it * 0x304010 }
            ?: throw HttpError(404, "No such image")
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 64) for (y in 0 until 64) picture.setRGB(x, y, colour)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement?) {
        val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.content ?: throw HttpError(400, "No $key")

    private fun now() = java.time.Instant.now().toString()

    companion object {
        const val DEFAULT_PORT = 8787
        private const val STAMP = "2026-01-01T00:00:00.000Z"

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = BackendStub(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("FSHome backend stand-in listening on ${stub.baseUrl}")
        }
    }
}
