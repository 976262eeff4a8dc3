/*
 * TypeToken subclass that keeps ModelInstagramResponse as a full runtime type for Gson parsing.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

class InstagramResponseHandler : TypeToken<ModelInstagramResponse>()
