// Stand-in for the app's server, which cannot be had here. It keeps what it receives in memory and
// answers from it: an unknown id is ApiError(NOT_FOUND), and nothing is there until it is given.
package com.vallelix.api.backend

import com.vallelix.api.webservice.DeviceService
import com.vallelix.api.webservice.EventService
import com.vallelix.api.webservice.FeaturesService
import com.vallelix.api.webservice.GroupService
import com.vallelix.api.webservice.LinkMetadataService
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.NetworkService
import com.vallelix.api.webservice.PostableTypesService
import com.vallelix.api.webservice.NewsService
import com.vallelix.api.webservice.UploadService
import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.api.response.FeaturesResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.SendMessageResponse
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.EndUserMetadata
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.FileType
import com.vallelix.module.data.model.domain.GroupRole
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictionState
import com.vallelix.module.data.model.domain.TimelineMessageModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.service.MembershipsService
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class InMemoryBackend : NewsService, GroupService, MembershipsService, UserService, UploadService, FeaturesService,
    DeviceService, MessageService, LinkMetadataService, NetworkService, EventService, PostableTypesService {

    private fun notFound(what: String): Nothing = throw ApiError(ApiError.Code.NOT_FOUND, "$what not found")

    // --- Devices, by push token.
    private val devices = ConcurrentHashMap<String, DeviceResponse>()

    override fun getDevice(deviceId: String): Single<DeviceResponse> =
        Single.fromCallable { devices[deviceId] ?: notFound("Device $deviceId") }

    override fun updateDevice(device: DeviceResponse): Single<DeviceResponse> =
        Single.fromCallable { device.also { devices[it.id] = it } }

    // --- Features: the flags set for the network; none are set at first.
    @Volatile
    private var features = FeaturesResponse()

    fun setFeatures(features: FeaturesResponse) {
        this.features = features
    }

    override suspend fun getFeatures(): FeaturesResponse = features

    // --- Users: added by the network's administration.
    private val users = ConcurrentHashMap<String, UserModel>()

    fun addUser(user: UserModel) {
        users[user.eid] = user
    }

    override suspend fun getUser(userEid: String): UserModel = users[userEid] ?: notFound("User $userEid")

    override suspend fun searchUsers(query: String): List<UserModel> = users.values
        .filter { user -> user.name.fullName.split(' ').any { it.startsWith(query, ignoreCase = true) } }
        .sortedBy { it.name.fullName }

    // --- The network: set by its administration.
    @Volatile
    private var network: NetworkResponse? = null

    fun setNetwork(network: NetworkResponse) {
        this.network = network
    }

    override suspend fun getNetwork(): NetworkResponse = network ?: notFound("Network")

    // --- Groups and memberships: added by the network's administration.
    private val groups = ConcurrentHashMap<String, RecipientModel>()
    private val memberships = ConcurrentHashMap<String, Map<String, GroupRole>>()

    fun addGroup(group: RecipientModel) {
        groups[group.eid!!] = group
    }

    fun addMembership(userEid: String, groupEid: String, role: GroupRole) {
        memberships.merge(userEid, mapOf(groupEid to role)) { old, new -> old + new }
    }

    override suspend fun getGroup(groupEid: String): RecipientModel = groups[groupEid] ?: notFound("Group $groupEid")

    override fun getMemberships(userEid: String): Single<List<RecipientModel>> = Single.fromCallable {
        memberships[userEid].orEmpty().mapNotNull { (groupEid, role) -> groups[groupEid]?.copy(endUserMetadata = EndUserMetadata(role)) }
    }

    // --- Uploaded files.
    private val files = ConcurrentHashMap<String, FileAttachmentModel>()

    override suspend fun upload(name: String, fileType: FileType, content: ByteArray): FileAttachmentModel {
        val eid = UUID.randomUUID().toString()
        val hls = if (fileType == FileType.VIDEO) "$FILES_URL/$eid/stream.m3u8" else null
        return FileAttachmentModel(eid, name, "$FILES_URL/$eid/$name", fileType, hls).also { files[eid] = it }
    }

    // --- News: a news item refers to stored groups and files only.
    private val news = ConcurrentHashMap<String, TimelineMessageModel>()

    override suspend fun getNews(newsEid: String): TimelineMessageModel = news[newsEid] ?: notFound("News $newsEid")

    override suspend fun publishNews(news: ComposeNewsModel): TimelineMessageModel {
        news.recipients.filter { it.type == RecipientModel.Type.GROUP }.forEach { getGroup(it.eid ?: notFound("Group")) }
        news.headerBackgroundEid?.let { files[it] ?: notFound("File $it") }
        return TimelineMessageModel(
            eid = news.eid,
            type = MessageModel.Type.NEWS,
            title = news.title,
            body = news.htmlBody,
            recipients = news.recipients,
            attachments = news.attachments,
            publishAt = news.publishAt ?: ZonedDateTime.now(),
            restrictionState = RestrictionState(
                isCommentsAndReactionDisabled = !news.allowComments && !news.allowReactions,
                isCommentDisabled = !news.allowComments,
                isReactionDisabled = !news.allowReactions,
            ),
        ).also { this.news[it.eid] = it }
    }

    // --- Link previews: made for the links they were given.
    private val linkPreviews = ConcurrentHashMap<String, EmbedUrlModel>()

    fun addLinkPreview(preview: EmbedUrlModel) {
        linkPreviews[preview.url] = preview
    }

    override suspend fun getLinkMetadata(url: String): EmbedUrlModel = linkPreviews[url] ?: notFound("Link $url")

    // --- Messages: a message to a user lands in the one conversation with that user.
    private val messages = ConcurrentHashMap<String, ComposeMessageModel>()

    override suspend fun getMessage(messageEid: String): ComposeMessageModel = messages[messageEid] ?: notFound("Message $messageEid")

    override suspend fun sendMessage(message: ComposeMessageModel): SendMessageResponse {
        val recipient = message.recipients.firstOrNull() ?: throw ApiError(ApiError.Code.BAD_REQUEST, "No recipient")
        when (recipient.type) {
            RecipientModel.Type.USER -> getUser(recipient.eid ?: notFound("User"))
            RecipientModel.Type.GROUP -> getGroup(recipient.eid ?: notFound("Group"))
            RecipientModel.Type.NETWORK -> getNetwork()
        }
        messages[message.eid] = message
        val conversationEid = if (recipient.type == RecipientModel.Type.USER) "conversation-${recipient.eid}" else null
        return SendMessageResponse(message.eid, conversationEid)
    }

    private companion object {
        const val FILES_URL = "https://files.vallelix.invalid"
    }
}
