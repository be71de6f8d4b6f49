package com.yy.evnelor.helper.feedback

/**
 * What one upload of a feedback attachment (logs, a picture) carries.
 */
interface IUploadInfo
