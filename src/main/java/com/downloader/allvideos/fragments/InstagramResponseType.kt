/*
 * Named Gson TypeToken that keeps the generic ModelInstagramResponse type for deserialization.
 */
package com.downloader.allvideos.fragments

import com.google.gson.reflect.TypeToken
import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

class InstagramResponseType : TypeToken<ModelInstagramResponse?>()
