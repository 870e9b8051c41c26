/*
 * Registers the device with the backend: the stored record for the id is fetched, the record to
 * send is chosen, and the repository's update outcome reaches a Listener. An existing android
 * record is reused with the new id; otherwise, or on a not-found error, a default record is sent.
 * Other fetch errors are logged and passed on.
 */
package com.vallelix.usecase;

import com.vallelix.module.data.model.api.response.DeviceResponse;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper;
import com.vallelix.usecase.model.notification.NotificationSettings;
import com.vallelix.util.BuildConfigWrapper;
import com.vallelix.util.Logger;

import java.util.HashMap;

public class UpdateDeviceUseCase {

  /**
   * Receives the updated device from the repository, or the error from the fetch or the update.
   */
  public interface Listener {
    void onSuccess(DeviceResponse device);

    void onFailure(Throwable t);
  }

  private final DeviceRepository repository;
  private final DeviceToNotificationSettingMapper mapper;
  private final BuildConfigWrapper buildConfig;
  private final Logger logger;

  public UpdateDeviceUseCase(DeviceRepository repository, DeviceToNotificationSettingMapper mapper,
                             BuildConfigWrapper buildConfig, Logger logger) {
    this.repository = repository;
    this.mapper = mapper;
    this.buildConfig = buildConfig;
    this.logger = logger;
  }

  public void updateDeviceId(String deviceId, Listener listener) {
    repository.getDevice(
        deviceId,
        response -> {
          DeviceResponse device;
          // A null response or any other type falls through to the default device; the
          // literal-first comparison means a null type does not throw.
          if (response != null && "android".equals(response.getType())) {
            // there is already an android device stored with a different token
            // so we need update the previous record with the new token
            device = cloneDeviceWithId(response, deviceId);
          } else {
            // default response
            device = getDefaultDevice(deviceId);
          }
          updateDevice(device, listener);
        },
        e -> {
          if (e instanceof ApiError && ((ApiError) e).getCode() == ApiError.Code.NOT_FOUND) {
            // create new device because there is no device info in the api
            updateDevice(getDefaultDevice(deviceId), listener);
          } else {
            // Only NOT_FOUND is recoverable; any other error, including API errors with other
            // codes, ends the flow here with no update.
            logger.report("Unrecoverable error fetching device", e);
            listener.onFailure(e);
          }
        });
  }

  public String getLastRegisteredDeviceId() {
    return repository.getLastRegisteredDeviceId();
  }

  private void updateDevice(DeviceResponse device, Listener listener) {
    repository.updateDevice(
        device,
        listener::onSuccess,
        error -> listener.onFailure(error));
  }

  private DeviceResponse getDefaultDevice(String deviceId) {
    // An empty white-label id is sent as null; any non-empty id is kept as is.
    String whiteLabelApp = buildConfig.getWhiteLabelAppId().isEmpty() ? null : buildConfig.getWhiteLabelAppId();
    DeviceResponse partialDevice =
        new DeviceResponse(
            "android",
            deviceId,
            new HashMap<>(),
            DeviceResponse.PrivacyLevel.HIGH,
            whiteLabelApp,
            "firebase",
            "9.0.13(650)");

    NotificationSettings settings = NotificationSettings.getDefaultSettings();

    return mapper.toDevice(settings, partialDevice);
  }

  /**
   * Copies the stored record but swaps in the new id and sets the sixth argument to "firebase";
   * notification types, privacy level, white-label app and app version come from the old record.
   */
  private DeviceResponse cloneDeviceWithId(DeviceResponse device, String deviceId) {
    return new DeviceResponse(device.getType(),
        deviceId, device.getNotificationTypes(),
        device.getPrivacyLevel(),
        device.getWhitelabelApp(),
        "firebase",
        device.getAppVersion());
  }
}
