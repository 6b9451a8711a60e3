INSERT INTO TEST_DOMAIN (ID, ESP_DOMAIN_ID, NAME) VALUES (1, 2, 'unit'), (2, 2, 'integration');
