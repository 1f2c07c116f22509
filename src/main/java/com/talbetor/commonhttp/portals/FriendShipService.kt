/*
 * Friend queries whose results arrive through ServiceCallback rather than as return values, bound
 * via PortalS.
 */
package com.talbetor.commonhttp.portals

@ServiceName("com.talbetor.mofangim.utils.FriendShipServiceImpl")
interface FriendShipService {

    fun isFriend(id: String?, callback: ServiceCallback<Boolean>)

    fun addFriend(userId: String, callback: ServiceCallback<Boolean>)
}
