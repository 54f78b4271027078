/*
 * Maps each content grouping kind to its prefixed string, which getValue returns unchanged.
 */
package com.tp.tracking.event

enum class ContentGroupType(val value: String) {
    CATEGORY("group_category"),
    COLLECTION("group_collection"),
    HASHTAG("group_hashtag");

    companion object {
        fun getValue(groupType: ContentGroupType): String {
            return groupType.value
        }
    }
}
